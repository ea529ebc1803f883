/*
 * Ties the Mtt computation to the OPERATIONAL_ACCIDENTS category and exposes it under the MTTOA
 * key. One instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean duration of the stops of the OPERATIONAL_ACCIDENTS category.
 */
public final class Mttoa extends Mtt {

    private static Mttoa instance;

    public static Mttoa getInstance() {
        if (instance == null) {
            instance = new Mttoa();
        }
        return instance;
    }

    public Mttoa() {
        // Passes the category and the number 64 to Mtt. The between-stops counterpart, Mtboa,
        // passes 63.
        super(MeanTimesCategory.OPERATIONAL_ACCIDENTS, 64);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTTOA".
        return Kpi.MTTOA.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
