/*
 * Exposes the MCL time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCL type code with the localized text for "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MCL events, paired with MclCount.
 */
public class MclTime extends AIndicator {

    private static MclTime instance;

    public static MclTime getInstance() {
        if (instance == null) {
            instance = new MclTime();
        }
        return instance;
    }

    public MclTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MCL");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MCL");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("MCL");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.MCL);
    }

    @Override
    public int getIndex() {
        // Fixed position 37 identifies this indicator among the others.
        return 37;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
