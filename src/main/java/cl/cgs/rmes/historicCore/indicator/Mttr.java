/*
 * Ties the Mtt computation to the FAILURES category and exposes it under the MTTR key. One
 * instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean duration of the stops of the FAILURES category.
 */
public final class Mttr extends Mtt {

    private static Mttr instance;

    public static Mttr getInstance() {
        if (instance == null) {
            instance = new Mttr();
        }
        return instance;
    }

    public Mttr() {
        // Passes the category and the number 31 to Mtt. The between-stops counterpart, Mtbf,
        // passes 23.
        super(MeanTimesCategory.FAILURES, 31);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTTR", which differs from the category name.
        return Kpi.MTTR.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
