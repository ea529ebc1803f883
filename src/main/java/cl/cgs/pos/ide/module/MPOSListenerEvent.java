/*
 * Carries a named event from a source plus key/value parameters that listeners read back by key.
 */
package cl.cgs.pos.ide.module;

import java.util.HashMap;
import java.util.Map;

public class MPOSListenerEvent {

    private final Object source;
    private final String event;
    private final Map<String, Object> map;

    public MPOSListenerEvent(Object source, String event, Object... params) {

        this.source = source;
        this.event = event;
        this.map = new HashMap<String, Object>();
        int n = params.length;
        int i = 0;

        while(i < n) {
            // params alternate String keys and values; an odd count overruns the array, and a
            // repeated key keeps its later value.
            this.map.put((String) params[i++], params[i++]);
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
