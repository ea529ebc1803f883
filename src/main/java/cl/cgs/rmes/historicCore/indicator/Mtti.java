/*
 * Ties the Mtt computation to the INTERVENTIONS category and exposes it under the MTTI key. One
 * instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean duration of the stops of the INTERVENTIONS category.
 */
public final class Mtti extends Mtt {

    private static Mtti instance;

    public static Mtti getInstance() {
        if (instance == null) {
            instance = new Mtti();
        }
        return instance;
    }

    public Mtti() {
        // Passes the category and the number 30 to Mtt. The between-stops counterpart, Mtbi,
        // passes 69.
        super(MeanTimesCategory.INTERVENTIONS, 30);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTTI".
        return Kpi.MTTI.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
