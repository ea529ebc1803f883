/*
 * Exposes the DO time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the DO type code with the localized text for "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of DO events, paired with DoCount.
 */
public class DoTime extends AIndicator {

    private static DoTime instance;

    public static DoTime getInstance() {
        if (instance == null) {
            instance = new DoTime();
        }
        return instance;
    }

    public DoTime() {
        super();
        this.name = "T " + Keys.getTypeCode("DO");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("DO");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("DO");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.DO);
    }

    @Override
    public int getIndex() {
        // Fixed position 7 identifies this indicator among the others.
        return 7;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
