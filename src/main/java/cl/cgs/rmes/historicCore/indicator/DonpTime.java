/*
 * Exposes the DONP time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the DONP type code with the localized text for
 * "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of DONP events, paired with DonpCount.
 */
public class DonpTime extends AIndicator {

    private static DonpTime instance;

    public static DonpTime getInstance() {
        if (instance == null) {
            instance = new DonpTime();
        }
        return instance;
    }

    public DonpTime() {
        super();
        this.name = "T " + Keys.getTypeCode("DONP");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("DONP");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("DONP");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.DONP);
    }

    @Override
    public int getIndex() {
        // Fixed position 9 identifies this indicator among the others.
        return 9;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
