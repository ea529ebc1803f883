package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicador FPN. It is not read from a single metric: the effectiveness calculator computes it
 * from the FPN report, so getValue gives 0.
 */
public final class Fpn extends AIndicator {

    private static Fpn instance;

    /**
     * Shared instance, created on the first call and reused afterwards.
     */
    public static Fpn getInstance() {
        if (instance == null) {
            instance = new Fpn();
        }
        return instance;
    }

    public Fpn() {
        name = "FPN";
        fullname = Keys.get("Factor_de_Productividad_Neta");
        symbol = "FPN";
        // Shown as a percentage, unlike the count and time indicators.
        percentual = true;
    }

    @Override
    public double getValue(IMetric metric) {
        // The metric is ignored, so every metric gives 0 here.
        return 0;
    }

    @Override
    public int getIndex() {
        // Fixed position 94; no other indicator may use it.
        return 94;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
