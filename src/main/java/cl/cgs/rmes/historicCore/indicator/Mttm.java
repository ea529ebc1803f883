/*
 * Ties the Mtt computation to the PLANIFICATIONS category and exposes it under the MTTM key. One
 * instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean duration of the stops of the PLANIFICATIONS category.
 */
public final class Mttm extends Mtt {

    private static Mttm instance;

    public static Mttm getInstance() {
        if (instance == null) {
            instance = new Mttm();
        }
        return instance;
    }

    public Mttm() {
        // Passes the category and the number 68 to Mtt. The between-stops counterpart, Mtbm,
        // passes 67.
        super(MeanTimesCategory.PLANIFICATIONS, 68);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTTM".
        return Kpi.MTTM.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
