/*
 * Exposes the MCG time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCG type code with the localized text for "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MCG events, paired with McgCount.
 */
public class McgTime extends AIndicator {

    private static McgTime instance;

    public static McgTime getInstance() {
        if (instance == null) {
            instance = new McgTime();
        }
        return instance;
    }

    public McgTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MCG");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MCG");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("MCG");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.MCG);
    }

    @Override
    public int getIndex() {
        // Fixed position 47 identifies this indicator among the others.
        return 47;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
