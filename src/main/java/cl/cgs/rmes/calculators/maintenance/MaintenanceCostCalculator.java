package cl.cgs.rmes.calculators.maintenance;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maintenance cost of every subsystem of a chain over an interval: the cost of the stops that
 * start inside the interval, summed up the tree so a subsystem includes its children.
 */
public class MaintenanceCostCalculator {

    /**
     * Every subsystem reached from the root gets an entry, including those with no stops, whose
     * total is 0.
     */
    public static Map<Subsystem, MaintenanceCostData> calculate(Chain chain, IInterval interval) {
        Map<Subsystem, MaintenanceCostData> map = new HashMap<Subsystem, MaintenanceCostData>();
        calculate(chain.getRootSubsystem(), interval, map);
        return map;
    }

    private static MaintenanceCostData calculate(Subsystem ss, IInterval interval, Map<Subsystem, MaintenanceCostData> map) {
        MaintenanceCostData data = new MaintenanceCostData();
        List<Tuple> tuples = ss.getTuples();
        if (tuples != null) {
            for (Tuple t : tuples) {
                // Only the start time counts, over the half-open interval [from, to). A stop that
                // starts before from is left out even if it lasts into the interval.
                if (t.getFrom() >= interval.getFrom() && t.getFrom() < interval.getTo()) {
                    data.add(t.getCost());
                }
            }
        }
        // A null tuple or child list is treated as empty.
        List<Subsystem> childs = ss.getChilds();
        if (childs != null) {
            for (Subsystem child : childs) {
                // A child's total already includes its own descendants, so each stop is added once
                // at every level up to the root.
                data.add(calculate(child, interval, map).getTotalCost());
            }
        }
        // If a subsystem is reached twice in the tree, the later entry replaces the earlier one.
        map.put(ss, data);
        return data;
    }
}
