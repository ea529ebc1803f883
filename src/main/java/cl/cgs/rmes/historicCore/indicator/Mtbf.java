/*
 * Ties the Mtb computation to the FAILURES category and exposes it under the MTBF key. One
 * instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean time between the stops of the FAILURES category.
 */
public final class Mtbf extends Mtb {

    private static Mtbf instance;

    public static Mtbf getInstance() {
        if (instance == null) {
            instance = new Mtbf();
        }
        return instance;
    }

    public Mtbf() {
        // Passes the category and the number 23 to Mtb. The duration counterpart, Mttr, passes 31.
        super(MeanTimesCategory.FAILURES, 23);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTBF".
        return Kpi.MTBF.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
