/*
 * Reads the MI time from a metric as a non-percentual indicator, shared through one lazily created
 * instance. It does not override getDecimals, so AIndicator's value applies, while MiCount forces
 * zero.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MI events, paired with MiCount.
 */
public class MiTime extends AIndicator {

    private static MiTime instance;

    public static MiTime getInstance() {
        if (instance == null) {
            instance = new MiTime();
        }
        return instance;
    }

    public MiTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MI");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MI");
        // Unlike the name, the symbol has no space after "T".
        this.symbol = "T" + Keys.getTypeCode("MI");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // A null metric throws NullPointerException here.
        return metric.getTime(FailureType.MI);
    }

    @Override
    public int getIndex() {
        // Fixed index, one above MiCount's 78.
        return 79;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
