/*
 * Ties the Mtb computation to the ACCIDENTS category and exposes it under the MTBA key. One
 * instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean time between the stops of the ACCIDENTS category.
 */
public final class Mtba extends Mtb {

    private static Mtba instance;

    public static Mtba getInstance() {
        if (instance == null) {
            instance = new Mtba();
        }
        return instance;
    }

    public Mtba() {
        // Passes the category and the number 70 to Mtb. The duration counterpart, Mtta, passes 71.
        super(MeanTimesCategory.ACCIDENTS, 70);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTBA".
        return Kpi.MTBA.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
