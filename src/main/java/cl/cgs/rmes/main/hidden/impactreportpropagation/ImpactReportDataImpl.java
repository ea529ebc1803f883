/*
 * Keeps one node's impact totals in two hash maps: a running sum per failure name, and a
 * per-failure-name map of running sums per interval. The getters return the fields themselves, so
 * callers see later accumulations.
 */
package cl.cgs.rmes.main.hidden.impactreportpropagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.HashMap;
import java.util.Map;

public class ImpactReportDataImpl implements ImpactReportData {

    private final Subsystem impactNode;

    private final Map<String, Double> map = new HashMap();
    private final Map<String, Map<IInterval, Double>> intervalMonthMap = new HashMap<>();

    public ImpactReportDataImpl(Subsystem impactNode) {
        this.impactNode = impactNode;

    }

    @Override
    public void accum(String failureName, double duration) {
        // A name seen for the first time starts at 0, so accum("X", 2.5) then accum("X", 1.0)
        // leaves X mapped to 3.5.
        Double val = map.get(failureName);
        val = val != null ? val : 0d;
        double dur = val + duration;
        map.put(failureName, dur);
    }

    @Override
    public Subsystem getNode() {
        return this.impactNode;
    }

    @Override
    public Map<String, Double> getMap() {
        return map;
    }

    @Override
    public Map<String, Map<IInterval, Double>> getIntervalMonthMap() {
        return intervalMonthMap;
    }

    public void acumIntervalMonthMap(IInterval interval, String failureName, Double duration) {
        // Same summing one level deeper: the inner map for the failure name is created on first
        // use and stored back, and intervals are matched by their equals and hashCode.
        Map<IInterval, Double> auxMap = intervalMonthMap.get(failureName);
        if (auxMap == null) {
            auxMap = new HashMap<>();
        }
        Double value = auxMap.get(interval);
        value = value != null ? value : 0d;
        double dur = value + duration;
        auxMap.put(interval, dur);
        intervalMonthMap.put(failureName, auxMap);
    }

}
