/*
 * Exposes the MCM time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCM type code with the localized text for "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MCM events, paired with McmCount.
 */
public class McmTime extends AIndicator {

    private static McmTime instance;

    public static McmTime getInstance() {
        if (instance == null) {
            instance = new McmTime();
        }
        return instance;
    }

    public McmTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MCM");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MCM");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("MCM");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.MCM);
    }

    @Override
    public int getIndex() {
        // Fixed position 20 identifies this indicator among the others.
        return 20;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
