/*
 * Exposes the MCR time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCR type code with the localized text for "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MCR events, paired with McrCount.
 */
public class McrTime extends AIndicator {

    private static McrTime instance;

    public static McrTime getInstance() {
        if (instance == null) {
            instance = new McrTime();
        }
        return instance;
    }

    public McrTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MCR");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MCR");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("MCR");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.MCR);
    }

    @Override
    public int getIndex() {
        // Fixed position 43 identifies this indicator among the others.
        return 43;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
