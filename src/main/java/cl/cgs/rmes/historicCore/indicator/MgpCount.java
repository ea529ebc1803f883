/*
 * Reads the MGP count from a metric and presents it as a whole-number, non-percentual indicator.
 * One instance is created lazily and shared.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MGP events, shown as a whole number.
 */
public class MgpCount extends AIndicator {

    private static MgpCount instance;

    /**
     * The first call builds the instance, and later calls return that same object. The constructor
     * is public, so new MgpCount() gives a separate object.
     */
    public static MgpCount getInstance() {
        if (instance == null) {
            instance = new MgpCount();
        }
        return instance;
    }

    public MgpCount() {
        super();
        // Name and symbol are the same string: "# " followed by the MGP type code from Keys.
        this.name = "# " + Keys.getTypeCode("MGP");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MGP");
        this.symbol = "# " + Keys.getTypeCode("MGP");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MGP);
    }

    @Override
    public int getIndex() {
        // Fixed index. The time counterpart, MgpTime, returns 85.
        return 84;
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
