/*
 * Reads the MP time from a metric as a non-percentual indicator, shared through one lazily created
 * instance. It does not override getDecimals, so AIndicator's value applies, while MpCount forces
 * zero.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MP events, paired with MpCount.
 */
public class MpTime extends AIndicator {

    private static MpTime instance;

    public static MpTime getInstance() {
        if (instance == null) {
            instance = new MpTime();
        }
        return instance;
    }

    public MpTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MP");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MP");
        // Unlike the name, the symbol has no space after "T".
        this.symbol = "T" + Keys.getTypeCode("MP");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // A null metric throws NullPointerException here.
        return metric.getTime(FailureType.MP);
    }

    @Override
    public int getIndex() {
        // Fixed index, one above MpCount's 21.
        return 22;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
