/*
 * Reads the MP count from a metric and presents it as a whole-number, non-percentual indicator.
 * One instance is created lazily and shared.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MP events, shown as a whole number.
 */
public class MpCount extends AIndicator {

    private static MpCount instance;

    /**
     * The first call builds the instance, and later calls return that same object. The constructor
     * is public, so new MpCount() gives a separate object.
     */
    public static MpCount getInstance() {
        if (instance == null) {
            instance = new MpCount();
        }
        return instance;
    }

    public MpCount() {
        super();
        // Name and symbol are the same string: "# " followed by the MP type code from Keys.
        this.name = "# " + Keys.getTypeCode("MP");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MP");
        this.symbol = "# " + Keys.getTypeCode("MP");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MP);
    }

    @Override
    public int getIndex() {
        // Fixed index. The time counterpart, MpTime, returns 22.
        return 21;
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
