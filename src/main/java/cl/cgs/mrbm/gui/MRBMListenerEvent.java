/*
 * Event object holding a source, an event name and a map of named values built from alternating
 * key/value arguments, which getValue reads back.
 */
package cl.cgs.mrbm.gui;

import java.util.HashMap;
import java.util.Map;

public class MRBMListenerEvent {
    
    private final Object source;
    private final String event;
    private final Map<String, Object> map;
    public MRBMListenerEvent(Object source, String event, Object...params){
        this.source = source;
        this.event = event;
        map = new HashMap<>();
        // params come as key/value pairs
        int n = params.length;
        int i = 0;
        // Each pass reads two entries, key then value, so ("id", 7) stores id→7. Keys must be
        // Strings, an odd count throws on the last read, and a repeated key keeps its last value.
        while (i < n) {
            map.put((String) params[i++], params[i++]);
        }
    }

    public Object getSource() {
        return source;
    }    
    
    public String getEvent() {
        return event;
    }

    public Object getValue(String key) {
        return map.get(key);
    }

}
