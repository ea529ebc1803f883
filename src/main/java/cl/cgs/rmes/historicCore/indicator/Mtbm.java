/*
 * Ties the Mtb computation to the PLANIFICATIONS category and exposes it under the MTBM key. One
 * instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean time between the stops of the PLANIFICATIONS category.
 */
public final class Mtbm extends Mtb {

    private static Mtbm instance;

    public static Mtbm getInstance() {
        if (instance == null) {
            instance = new Mtbm();
        }
        return instance;
    }

    public Mtbm() {
        // Passes the category and the number 67 to Mtb. The duration counterpart, Mttm, passes 68.
        super(MeanTimesCategory.PLANIFICATIONS, 67);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTBM".
        return Kpi.MTBM.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
