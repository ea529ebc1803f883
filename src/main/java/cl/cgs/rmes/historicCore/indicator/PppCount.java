/*
 * Reads the PPP count from a metric and presents it as a whole-number, non-percentual indicator.
 * One instance is created lazily and shared.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of PPP events, shown as a whole number.
 */
public class PppCount extends AIndicator {

    private static PppCount instance;

    /**
     * The first call builds the instance, and later calls return that same object. The constructor
     * is public, so new PppCount() gives a separate object.
     */
    public static PppCount getInstance() {
        if (instance == null) {
            instance = new PppCount();
        }
        return instance;
    }

    public PppCount() {
        super();
        // Name and symbol are the same string: "# " followed by the PPP type code from Keys.
        this.name = "# " + Keys.getTypeCode("PPP");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("PPP");
        this.symbol = "# " + Keys.getTypeCode("PPP");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.PPP);
    }

    @Override
    public int getIndex() {
        // Fixed index. The time counterpart, PppTime, returns 48, one below this value rather than
        // one above.
        return 49;
    }

    @Override
    public int getDecimals() {
        return 0;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
