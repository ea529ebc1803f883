/*
 * Indicator that reads the CP failure time from a metric, with labels built from Keys in the
 * constructor like CpCount. getInstance lazily creates one shared instance; the public constructor
 * still allows others. With no getDecimals override, the decimals come from AIndicator.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of CP events, paired with CpCount.
 */
public class CpTime extends AIndicator {

    private static CpTime instance;

    public static CpTime getInstance() {
        if (instance == null) {
            instance = new CpTime();
        }
        return instance;
    }

    public CpTime() {
        super();
        this.name = "T " + Keys.getTypeCode("CP");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("CP");
        this.symbol = "T" + Keys.getTypeCode("CP");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // The metric's CP time, returned as is without scaling.
        return metric.getTime(FailureType.CP);
    }

    @Override
    public int getIndex() {
        return 57;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
