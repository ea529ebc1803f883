/*
 * Ties the Mtt computation to the OPERATIONAL_STOPS category and exposes it under the MTTOS key.
 * One instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean duration of the stops of the OPERATIONAL_STOPS category.
 */
public final class Mttos extends Mtt {

    private static Mttos instance;

    public static Mttos getInstance() {
        if (instance == null) {
            instance = new Mttos();
        }
        return instance;
    }

    public Mttos() {
        // Passes the category and the number 66 to Mtt. The between-stops counterpart, Mtbos,
        // passes 65.
        super(MeanTimesCategory.OPERATIONAL_STOPS, 66);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTTOS".
        return Kpi.MTTOS.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
