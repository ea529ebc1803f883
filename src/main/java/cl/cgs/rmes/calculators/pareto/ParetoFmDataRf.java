package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;

import java.util.Map;

/**
 * Horas de detencion por modo de falla para el Pareto de modos, con el total de horas.
 */
public class ParetoFmDataRf {

    private final Map<FailureModeRf, Double> fmToHours;
    private final double totalHours;

    /**
     * Null map or null hours count as zero, so values 2.5 and null total 2.5. The sum is taken
     * once here, so later changes to the map do not reach it.
     */
    public ParetoFmDataRf(Map<FailureModeRf, Double> fmToHours) {
        this.fmToHours = fmToHours;
        double sum = 0;
        if (fmToHours != null) {
            for (Double hours : fmToHours.values()) {
                sum += (hours == null) ? 0 : hours;
            }
        }
        this.totalHours = sum;
    }

    public Map<FailureModeRf, Double> getFmToHours() {
        return fmToHours;
    }

    public double getTotalHours() {
        return totalHours;
    }
}
