/*
 * Ties the Mtb computation to the WORKS category and exposes it under the MTBW key. One instance
 * is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean time between the stops of the WORKS category.
 */
public final class Mtbw extends Mtb {

    private static Mtbw instance;

    public static Mtbw getInstance() {
        if (instance == null) {
            instance = new Mtbw();
        }
        return instance;
    }

    public Mtbw() {
        // Passes the category and the number 72 to Mtb. The duration counterpart, Mttw, passes 73.
        super(MeanTimesCategory.WORKS, 72);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTBW".
        return Kpi.MTBW.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
