/*
 * Ties the Mtt computation to the OPERATIONAL_WORKS category and exposes it under the MTTOW key.
 * One instance is created lazily and reused.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Mean duration of the stops of the OPERATIONAL_WORKS category.
 */
public final class Mttow extends Mtt {

    private static Mttow instance;

    public static Mttow getInstance() {
        if (instance == null) {
            instance = new Mttow();
        }
        return instance;
    }

    public Mttow() {
        // Passes the category and the number 61 to Mtt. The between-stops counterpart, Mtbow,
        // passes 62.
        super(MeanTimesCategory.OPERATIONAL_WORKS, 61);
    }

    @Override
    public String getKey() {
        // Enum name() yields the string "MTTOW".
        return Kpi.MTTOW.name();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
