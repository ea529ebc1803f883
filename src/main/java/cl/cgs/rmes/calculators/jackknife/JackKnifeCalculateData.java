package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;

import java.util.HashMap;
import java.util.Map;

/**
 * Result of a jack-knife calculation over a chain: the metric data and the failure count/MTTR of
 * each subsystem.
 */
public class JackKnifeCalculateData {

    /**
     * Both maps get one entry per visited subsystem. The getters return these live maps, so
     * changes made by callers show up here.
     */
    private final Map<Subsystem, JackKnifeData> jkMap = new HashMap<Subsystem, JackKnifeData>();
    private final Map<Subsystem, DispData> dispMap = new HashMap<Subsystem, DispData>();

    public Map<Subsystem, JackKnifeData> getJkMap() {
        return jkMap;
    }

    public Map<Subsystem, DispData> getDispMap() {
        return dispMap;
    }

    /**
     * Metric data of the subsystem; null when it was not calculated.
     */
    public JackKnifeData getJackKnifeData(Subsystem ss) {
        return jkMap.get(ss);
    }
}
