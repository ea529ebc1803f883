/*
 * Event fixed at construction, carrying a source, an event name and parameters looked up by key
 * through getValue.
 */
package cl.cgs.opm.budget.ide.module;

import java.util.HashMap;
import java.util.Map;

/**
 * Evento con origen, nombre y parametros dados como pares clave/valor.
 * */
public class BudgetListenerEvent {

    private final Object source;
    private final String event;
    private final Map<String, Object> map;

    public BudgetListenerEvent(Object source, String event, Object... params) {
        this.source = source;
        this.event = event;
        this.map = new HashMap<String, Object>();
        // The params are read in pairs: params[i++] is the key and params[i] its value, so ("a",
        // 1, "b", 2) maps a to 1 and b to 2. A repeated key keeps its last value. A non-String key
        // throws ClassCastException. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0, n = params.length; i < n; i++) {
            this.map.put((String) params[i++], params[i]);
        }
    }

    public Object getSource() {
        return source;
    }

    public String getEvent() {
        return event;
    }

    public Object getValue(final String key) {
        return map.get(key);
    }
}
