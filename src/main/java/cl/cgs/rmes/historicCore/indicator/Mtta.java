/*
 * Ties the Mtt computation to the ACCIDENTS category and exposes it under the MTTA key. One
 * instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean duration of the stops of the ACCIDENTS category.
 */
public final class Mtta extends Mtt {

    private static Mtta instance;

    public static Mtta getInstance() {
        if (instance == null) {
            instance = new Mtta();
        }
        return instance;
    }

    public Mtta() {
        // Passes the category and the number 71 to Mtt. The between-stops counterpart, Mtba,
        // passes 70.
        super(MeanTimesCategory.ACCIDENTS, 71);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTTA".
        return Kpi.MTTA.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
