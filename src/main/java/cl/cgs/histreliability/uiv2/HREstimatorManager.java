/*
 * Holds a map from estimator key strings to include flags. put and setInclude both overwrite the
 * stored flag, and update copies every entry of another map over it. isInclude reads a flag back,
 * reporting false for keys never stored or stored as null. keys() hands out the map's live key
 * set, which HREstimatorManagerSerializer walks.
 */
package cl.cgs.histreliability.uiv2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HREstimatorManager {
    private Map<String, Boolean> map = new HashMap<>();
    
    public Set<String> keys() {
        return map.keySet();
    }
    
    public void put(String key, boolean include) {
        map.put(key, include);
    }
    
    public void setInclude(String key, boolean include) {
        map.put(key, include);
    }
    
    public boolean isInclude(String key) {
        // falls back to the older misspelled key when the current one is not stored
        if (!map.containsKey(key)) {
            if (key.equals("HazardPlotting")) {
                key = "HazardPloting";
            }
        }
        
        Boolean value = map.get(key);
        value = value != null ? value : false;
        return value;
    }
    
    public void update(Map<String,Boolean> tbfOptions) {
        Set<Map.Entry<String,Boolean>> entrySet = tbfOptions.entrySet();
        for (Iterator<Map.Entry<String,Boolean>> it = entrySet.iterator(); it.hasNext();) {
            Map.Entry<String,Boolean> e = it.next();
            map.put(e.getKey(), e.getValue());
        }
    }
}
