/*
 * Ties the Mtb computation to the INTERVENTIONS category and exposes it under the MTBI key. One
 * instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean time between the stops of the INTERVENTIONS category.
 */
public final class Mtbi extends Mtb {

    private static Mtbi instance;

    public static Mtbi getInstance() {
        if (instance == null) {
            instance = new Mtbi();
        }
        return instance;
    }

    public Mtbi() {
        // Passes the category and the number 69 to Mtb. The duration counterpart, Mtti, passes 30.
        super(MeanTimesCategory.INTERVENTIONS, 69);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTBI".
        return Kpi.MTBI.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
