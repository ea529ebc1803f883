/*
 * Exposes the MCRF time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCRF type code with the localized text for
 * "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MCRF events, paired with McrfCount.
 */
public class McrfTime extends AIndicator {

    private static McrfTime instance;

    public static McrfTime getInstance() {
        if (instance == null) {
            instance = new McrfTime();
        }
        return instance;
    }

    public McrfTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MCRF");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MCRF");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("MCRF");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.MCRF);
    }

    @Override
    public int getIndex() {
        // Fixed position 45 identifies this indicator among the others.
        return 45;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
