/*
 * Ties the Mtb computation to the OPERATIONAL_ACCIDENTS category and exposes it under the MTBOA
 * key. One instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean time between the stops of the OPERATIONAL_ACCIDENTS category.
 */
public final class Mtboa extends Mtb {

    private static Mtboa instance;

    public static Mtboa getInstance() {
        if (instance == null) {
            instance = new Mtboa();
        }
        return instance;
    }

    public Mtboa() {
        // Passes the category and the number 63 to Mtb. The duration counterpart, Mttoa, passes
        // 64.
        super(MeanTimesCategory.OPERATIONAL_ACCIDENTS, 63);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTBOA".
        return Kpi.MTBOA.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
