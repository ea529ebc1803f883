/*
 * Reads the MPC time from a metric as a non-percentual indicator, shared through one lazily
 * created instance. It does not override getDecimals, so AIndicator's value applies, while
 * MpcCount forces zero.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MPC events, paired with MpcCount.
 */
public class MpcTime extends AIndicator {

    private static MpcTime instance;

    public static MpcTime getInstance() {
        if (instance == null) {
            instance = new MpcTime();
        }
        return instance;
    }

    public MpcTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MPC");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MPC");
        // Unlike the name, the symbol has no space after "T".
        this.symbol = "T" + Keys.getTypeCode("MPC");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // A null metric throws NullPointerException here.
        return metric.getTime(FailureType.MPC);
    }

    @Override
    public int getIndex() {
        // Fixed index, one above MpcCount's 80.
        return 81;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
