/*
 * Exposes the MCA time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCA type code with the localized text for "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MCA events, paired with McaCount.
 */
public class McaTime extends AIndicator {

    private static McaTime instance;

    public static McaTime getInstance() {
        if (instance == null) {
            instance = new McaTime();
        }
        return instance;
    }

    public McaTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MCA");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MCA");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("MCA");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.MCA);
    }

    @Override
    public int getIndex() {
        // Fixed position 87 identifies this indicator among the others.
        return 87;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
