/*
 * Exposes the MCI time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCI type code with the localized text for "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MCI events, paired with MciCount.
 */
public class MciTime extends AIndicator {

    private static MciTime instance;

    public static MciTime getInstance() {
        if (instance == null) {
            instance = new MciTime();
        }
        return instance;
    }

    public MciTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MCI");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MCI");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("MCI");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.MCI);
    }

    @Override
    public int getIndex() {
        // Fixed position 18 identifies this indicator among the others.
        return 18;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
