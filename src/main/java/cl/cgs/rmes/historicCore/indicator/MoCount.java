/*
 * Reads the MO count from a metric and presents it as a whole-number, non-percentual indicator.
 * One instance is created lazily and shared.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MO events, shown as a whole number.
 */
public class MoCount extends AIndicator {

    private static MoCount instance;

    /**
     * The first call builds the instance, and later calls return that same object. The constructor
     * is public, so new MoCount() gives a separate object.
     */
    public static MoCount getInstance() {
        if (instance == null) {
            instance = new MoCount();
        }
        return instance;
    }

    public MoCount() {
        super();
        // Name and symbol are the same string: "# " followed by the MO type code from Keys.
        this.name = "# " + Keys.getTypeCode("MO");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MO");
        this.symbol = "# " + Keys.getTypeCode("MO");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MO);
    }

    @Override
    public int getIndex() {
        // Fixed index. The time counterpart, MoTime, returns 83.
        return 82;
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
