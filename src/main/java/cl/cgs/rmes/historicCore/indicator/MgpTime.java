/*
 * Reads the MGP time from a metric as a non-percentual indicator, shared through one lazily
 * created instance. It does not override getDecimals, so AIndicator's value applies, while
 * MgpCount forces zero.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MGP events, paired with MgpCount.
 */
public class MgpTime extends AIndicator {

    private static MgpTime instance;

    public static MgpTime getInstance() {
        if (instance == null) {
            instance = new MgpTime();
        }
        return instance;
    }

    public MgpTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MGP");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MGP");
        // Unlike the name, the symbol has no space after "T".
        this.symbol = "T" + Keys.getTypeCode("MGP");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // A null metric throws NullPointerException here.
        return metric.getTime(FailureType.MGP);
    }

    @Override
    public int getIndex() {
        // Fixed index, one above MgpCount's 84.
        return 85;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
