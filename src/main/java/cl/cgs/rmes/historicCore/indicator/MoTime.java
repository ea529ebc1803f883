/*
 * Reads the MO time from a metric as a non-percentual indicator, shared through one lazily created
 * instance. It does not override getDecimals, so AIndicator's value applies, while MoCount forces
 * zero.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MO events, paired with MoCount.
 */
public class MoTime extends AIndicator {

    private static MoTime instance;

    public static MoTime getInstance() {
        if (instance == null) {
            instance = new MoTime();
        }
        return instance;
    }

    public MoTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MO");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MO");
        // Unlike the name, the symbol has no space after "T".
        this.symbol = "T" + Keys.getTypeCode("MO");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // A null metric throws NullPointerException here.
        return metric.getTime(FailureType.MO);
    }

    @Override
    public int getIndex() {
        // Fixed index, one above MoCount's 82.
        return 83;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
