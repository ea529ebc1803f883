/*
 * Carries an event name, its source and named values built from the constructor's trailing
 * arguments, which getValue looks up by key.
 */
package cl.cgs.lcc.gui.suite;

import java.util.HashMap;
import java.util.Map;

public class MLCCListenerEvent {
    private final Object source;
    private final String event;
    private final Map<String,Object> map;

    public MLCCListenerEvent(Object source, String event, Object ...params) {
        this.source=source;
        this.event=event;
        this.map=new HashMap<>();
        // params are read as key/value pairs
        int i=0;
        while(i<params.length){
            // Arguments must alternate String key and value, and a repeated key keeps its last
            // value.
            this.map.put((String)params[i++],params[i++]);
        }
    }

    public Object getSource(){
        return source;
    }
    public String getEvent(){
        return event;
    }
    public Object getValue(String key){
        return map.get(key);
    }
}
