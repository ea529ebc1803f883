/*
 * Keeps two running sums per failure group. One is a grand total across all intervals, and the
 * other is a breakdown by interval. accum updates both, so each total equals the sum of that
 * group's breakdown values.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.HashMap;
import java.util.Map;

public class MDFSProcessorData {
    private final Map<MDFSGroup, Double> accumData = new HashMap<>();
    private final Map<MDFSGroup, Map<IInterval, Double>> intvToData = new HashMap<>();

    /**
     * For example, accum(A, g, 1.5) then accum(B, g, 2.0) gives a total of 3.5 for g and the
     * breakdown {A: 1.5, B: 2.0}.
     */
    public void accum(IInterval intv, MDFSGroup group, double value) {
        Double total = accumData.get(group);
        total = total == null? value: total + value;
        accumData.put(group, total);

        Map<IInterval, Double> map = intvToData.get(group);
        if (map == null) {
            map = new HashMap<>();
            intvToData.put(group, map);
        }
        Double val = map.get(intv);
        val = val == null? value: val + value;
        map.put(intv, val);
    }

    public Map<MDFSGroup, Double> getAccumData() {
        return accumData;
    }

    public Map<MDFSGroup, Map<IInterval, Double>> getIntvToData() {
        return intvToData;
    }
}
