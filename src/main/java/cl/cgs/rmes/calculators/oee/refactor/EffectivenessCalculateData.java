/*
 * Holds per-subsystem effectiveness results, mapping each subsystem to its
 * EffectivenessCalculateDataByType, and looks up a type's total or microevent list for one
 * subsystem. put replaces any entry already stored for the same subsystem.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.common.Subsystem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectivenessCalculateData {

    private final Map<Subsystem,EffectivenessCalculateDataByType> ssToData = new HashMap<>();
    
    public Map<Subsystem,EffectivenessCalculateDataByType> getSsToData() {
        return ssToData;
    }
    
    public void put(Subsystem ss, EffectivenessCalculateDataByType value) {
        this.ssToData.put(ss, value);
    }

    /**
     * Returns null both when the subsystem has no entry and when the type has no total, unlike
     * EffectivenessCalculateDataByType.get, which returns 0.0.
     */
    public Double loadTotal(Subsystem ss, String type) {
        EffectivenessCalculateDataByType dataByType = this.ssToData.get(ss);
        if (dataByType == null) {
            return null;
        }
        return dataByType.getTypeToValue().get(type);
    }
    
    public List<EffectivenessCalculateDataByType.Microevent> loadMicroevents(Subsystem ss, String type) {
        EffectivenessCalculateDataByType dataByType = this.ssToData.get(ss);
        if (dataByType == null) {
            return null;
        }
        return dataByType.getTypeToMicroevents().get(type);
    }
    
}
