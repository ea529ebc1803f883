/*
 * Reads the MPC count from a metric and presents it as a whole-number, non-percentual indicator.
 * One instance is created lazily and shared.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MPC events, shown as a whole number.
 */
public class MpcCount extends AIndicator {

    private static MpcCount instance;

    /**
     * The first call builds the instance, and later calls return that same object. The constructor
     * is public, so new MpcCount() gives a separate object.
     */
    public static MpcCount getInstance() {
        if (instance == null) {
            instance = new MpcCount();
        }
        return instance;
    }

    public MpcCount() {
        super();
        // Name and symbol are the same string: "# " followed by the MPC type code from Keys.
        this.name = "# " + Keys.getTypeCode("MPC");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MPC");
        this.symbol = "# " + Keys.getTypeCode("MPC");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MPC);
    }

    @Override
    public int getIndex() {
        // Fixed index. The time counterpart, MpcTime, returns 81.
        return 80;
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
