/*
 * Reads the PPP time from a metric as a non-percentual indicator, shared through one lazily
 * created instance. It does not override getDecimals, so AIndicator's value applies, while
 * PppCount forces zero.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of PPP events, paired with PppCount.
 */
public class PppTime extends AIndicator {

    private static PppTime instance;

    public static PppTime getInstance() {
        if (instance == null) {
            instance = new PppTime();
        }
        return instance;
    }

    public PppTime() {
        super();
        this.name = "T " + Keys.getTypeCode("PPP");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("PPP");
        // Unlike the name, the symbol has no space after "T".
        this.symbol = "T" + Keys.getTypeCode("PPP");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // A null metric throws NullPointerException here.
        return metric.getTime(FailureType.PPP);
    }

    @Override
    public int getIndex() {
        // Fixed index, one below PppCount's 49.
        return 48;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
