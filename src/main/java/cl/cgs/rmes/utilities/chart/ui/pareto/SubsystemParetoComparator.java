/*
 * Compares two subsystems by their pareto total for the chosen type, looking each total up in the
 * map on every comparison.
 */
package cl.cgs.rmes.utilities.chart.ui.pareto;

import cl.cgs.rmes.calculators.pareto.ParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.common.Subsystem;

import java.util.Comparator;
import java.util.Map;

/**
 * Ordena subsistemas de mayor a menor total de pareto (horas, cantidad, mttr, ...) segun el tipo.
 */
public class SubsystemParetoComparator implements Comparator<Subsystem> {

    private final Map<Subsystem, ParetoData> ssToPareto;
    private final ParetoType type;

    public SubsystemParetoComparator(Map<Subsystem, ParetoData> ssToPareto, ParetoType type) {
        this.ssToPareto = ssToPareto;
        this.type = type;
    }

    @Override
    public int compare(Subsystem o1, Subsystem o2) {
        // The arguments are swapped so the sort runs from high to low: with total(o1)=8 and
        // total(o2)=3, Double.compare(3, 8) is -1, so the 8 comes first.
        return Double.compare(total(o2), total(o1));
    }

    private double total(Subsystem ss) {
        ParetoData data = ssToPareto.get(ss);
        // A subsystem with no pareto entry counts as 0.0, so it sorts after every positive total.
        return data == null ? 0.0 : data.getTotal(type);
    }
}
