/*
 * Exposes the MCH time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCH type code with the localized text for "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MCH events, paired with MchCount.
 */
public class MchTime extends AIndicator {

    private static MchTime instance;

    public static MchTime getInstance() {
        if (instance == null) {
            instance = new MchTime();
        }
        return instance;
    }

    public MchTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MCH");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MCH");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("MCH");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.MCH);
    }

    @Override
    public int getIndex() {
        // Fixed position 39 identifies this indicator among the others.
        return 39;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
