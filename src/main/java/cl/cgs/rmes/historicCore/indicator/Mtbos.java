/*
 * Ties the Mtb computation to the OPERATIONAL_STOPS category and exposes it under the MTBOS key.
 * One instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean time between the stops of the OPERATIONAL_STOPS category.
 */
public final class Mtbos extends Mtb {

    private static Mtbos instance;

    public static Mtbos getInstance() {
        if (instance == null) {
            instance = new Mtbos();
        }
        return instance;
    }

    public Mtbos() {
        // Passes the category and the number 65 to Mtb. The duration counterpart, Mttos, passes
        // 66.
        super(MeanTimesCategory.OPERATIONAL_STOPS, 65);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTBOS".
        return Kpi.MTBOS.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
