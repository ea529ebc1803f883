package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.common.Subsystem;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The reliability results of a calculation, by subsystem.
 */
public class HRData {

    /**
     * LinkedHashMap keeps put order, so keySet iterates in that order; putting a subsystem again
     * replaces its data.
     */
    private final Map<Subsystem, HRSubsystemData> data = new LinkedHashMap<Subsystem, HRSubsystemData>();

    public void put(Subsystem ss, HRSubsystemData ssData) {
        data.put(ss, ssData);
    }

    /**
     * Null when the subsystem was not calculated.
     */
    public HRSubsystemData get(Subsystem ss) {
        return data.get(ss);
    }

    /**
     * A view of the map, not a copy.
     */
    public Set<Subsystem> keySet() {
        return data.keySet();
    }
}
