/*
 * Ties the Mtb computation to the DETENTIONS category and exposes it under the MTBS key. One
 * instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean time between the stops of the DETENTIONS category.
 */
public final class Mtbs extends Mtb {

    private static Mtbs instance;

    public static Mtbs getInstance() {
        if (instance == null) {
            instance = new Mtbs();
        }
        return instance;
    }

    public Mtbs() {
        // Passes the category and the number 27 to Mtb. The duration counterpart, Mtts, passes 74.
        super(MeanTimesCategory.DETENTIONS, 27);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTBS".
        return Kpi.MTBS.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
