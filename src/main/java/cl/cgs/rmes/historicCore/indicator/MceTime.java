/*
 * Exposes the MCE time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCE type code with the localized text for "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MCE events, paired with MceCount.
 */
public class MceTime extends AIndicator {

    private static MceTime instance;

    public static MceTime getInstance() {
        if (instance == null) {
            instance = new MceTime();
        }
        return instance;
    }

    public MceTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MCE");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MCE");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("MCE");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.MCE);
    }

    @Override
    public int getIndex() {
        // Fixed position 16 identifies this indicator among the others.
        return 16;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
