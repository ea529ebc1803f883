/*
 * Ties the Mtb computation to the OPERATIONAL_WORKS category and exposes it under the MTBOW key.
 * One instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean time between the stops of the OPERATIONAL_WORKS category.
 */
public final class Mtbow extends Mtb {

    private static Mtbow instance;

    public static Mtbow getInstance() {
        if (instance == null) {
            instance = new Mtbow();
        }
        return instance;
    }

    public Mtbow() {
        // Passes the category and the number 62 to Mtb. The duration counterpart, Mttow, passes
        // 61.
        super(MeanTimesCategory.OPERATIONAL_WORKS, 62);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTBOW".
        return Kpi.MTBOW.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
