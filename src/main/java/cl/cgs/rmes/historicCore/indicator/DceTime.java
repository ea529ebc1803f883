/*
 * Exposes the DCE time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the DCE type code with the localized text for "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of DCE events, paired with DceCount.
 */
public class DceTime extends AIndicator {

    private static DceTime instance;

    public static DceTime getInstance() {
        if (instance == null) {
            instance = new DceTime();
        }
        return instance;
    }

    public DceTime() {
        super();
        this.name = "T " + Keys.getTypeCode("DCE");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("DCE");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("DCE");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.DCE);
    }

    @Override
    public int getIndex() {
        // Fixed position 3 identifies this indicator among the others.
        return 3;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
