package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicador OEE. It is not read from a single metric: the effectiveness calculator computes it
 * from the OEE report, so getValue gives 0.
 */
public final class Oee extends AIndicator {

    private static Oee instance;

    public static Oee getInstance() {
        if (instance == null) {
            instance = new Oee();
        }
        return instance;
    }

    public Oee() {
        name = "OEE";
        fullname = Keys.get("Overall_Equipment_Effectiveness");
        symbol = "OEE";
        // Percentual, unlike the count and time indicators in this package.
        percentual = true;
    }

    @Override
    public double getValue(IMetric metric) {
        return 0;
    }

    @Override
    public int getIndex() {
        return 93;
    }

    @Override
    public String getDescriptorName() {
        // Fully qualified class name; it changes if this class is renamed or moved.
        return getClass().getName();
    }
}
