package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Counts, per tuple type, the stops whose duration in hours falls in one range of the duration
 * chart: (min, max], or [min, max] for the first range so the shortest stop is counted.
 */
public class DataGridTuplesDurationGraphMetric {

    private final Map<String, Integer> metricMap = new HashMap<String, Integer>();

    public DataGridTuplesDurationGraphMetric(List<? extends Tuple> tuples, double minDuration, double maxDuration, boolean first) {
        for (Tuple tuple : tuples) {
            // Integer milliseconds are divided as a double so fractions survive, e.g. 5400000 ms
            // -> 1.5 h.
            double dur = tuple.getDuration() / 3600000.0;
            boolean aboveMin = first ? dur >= minDuration : dur > minDuration;
            // Tuples without a type are never counted, even when their duration falls in the
            // range.
            if (aboveMin && dur <= maxDuration && tuple.getTupleType() != null) {
                String key = tuple.getTupleType().name();
                Integer count = metricMap.get(key);
                // The first stop of a type stores 1; each later one adds 1 to it.
                metricMap.put(key, count == null ? 1 : count + 1);
            }
        }
    }

    /**
     * Tuple type name to number of stops in the range; types without stops are absent.
     */
    public Map<String, Integer> getMetricMap() {
        return metricMap;
    }
}
