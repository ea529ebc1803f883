/*
 * Ties the Mtt computation to the DETENTIONS category and exposes it under the MTTS key. One
 * instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean duration of the stops of the DETENTIONS category.
 */
public final class Mtts extends Mtt {

    private static Mtts instance;

    public static Mtts getInstance() {
        if (instance == null) {
            instance = new Mtts();
        }
        return instance;
    }

    public Mtts() {
        // Passes the category and the number 74 to Mtt. The between-stops counterpart, Mtbs,
        // passes 27.
        super(MeanTimesCategory.DETENTIONS, 74);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTTS".
        return Kpi.MTTS.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
