/*
 * Ties the Mtt computation to the WORKS category and exposes it under the MTTW key. One instance
 * is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean duration of the stops of the WORKS category.
 */
public final class Mttw extends Mtt {

    private static Mttw instance;

    public static Mttw getInstance() {
        if (instance == null) {
            instance = new Mttw();
        }
        return instance;
    }

    public Mttw() {
        // Passes the category and the number 73 to Mtt. The between-stops counterpart, Mtbw,
        // passes 72.
        super(MeanTimesCategory.WORKS, 73);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTTW".
        return Kpi.MTTW.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
