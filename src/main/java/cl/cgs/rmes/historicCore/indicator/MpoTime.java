/*
 * Reads the MPO time from a metric as a non-percentual indicator, shared through one lazily
 * created instance. It does not override getDecimals, so AIndicator's value applies, while
 * MpoCount forces zero.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MPO events, paired with MpoCount.
 */
public class MpoTime extends AIndicator {

    private static MpoTime instance;

    public static MpoTime getInstance() {
        if (instance == null) {
            instance = new MpoTime();
        }
        return instance;
    }

    public MpoTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MPO");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MPO");
        // Unlike the name, the symbol has no space after "T".
        this.symbol = "T" + Keys.getTypeCode("MPO");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // A null metric throws NullPointerException here.
        return metric.getTime(FailureType.MPO);
    }

    @Override
    public int getIndex() {
        // Fixed index, one below MpoCount's 51.
        return 50;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
