/*
 * Reads the MCV time from a metric as a non-percentual indicator, shared through one lazily
 * created instance. It does not override getDecimals, so AIndicator's value applies, while
 * McvCount forces zero.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MCV events, paired with McvCount.
 */
public class McvTime extends AIndicator {

    private static McvTime instance;

    public static McvTime getInstance() {
        if (instance == null) {
            instance = new McvTime();
        }
        return instance;
    }

    public McvTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MCV");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MCV");
        // Unlike the name, the symbol has no space after "T".
        this.symbol = "T" + Keys.getTypeCode("MCV");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // A null metric throws NullPointerException here.
        return metric.getTime(FailureType.MCV);
    }

    @Override
    public int getIndex() {
        // Fixed index, one above McvCount's 40.
        return 41;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
