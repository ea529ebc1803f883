package cl.cgs.rmes.calculators.histcosts.plot.pareto;

import cl.cgs.rmes.common.Subsystem;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cost of one failure mode in the costs Pareto, with the share each equipment gave to it.
 */
public class CostsParetoModeData {

    private final Map<Subsystem, Double> nodeToCost = new LinkedHashMap<Subsystem, Double>();
    private double totalCost = 0;

    /**
     * Adds the cost an equipment gives to the failure mode; a second share of the same equipment
     * is summed to the first.
     */
    public void add(Subsystem node, double cost) {
        Double previous = nodeToCost.get(node);
        // An equipment not yet present starts at 0. Insertion order is kept, and the pie dialog
        // lists its rows in that order.
        nodeToCost.put(node, (previous != null ? previous : 0d) + cost);
        // totalCost stays equal to the sum of the map values.
        totalCost += cost;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public Map<Subsystem, Double> getNodeToCost() {
        return nodeToCost;
    }
}
