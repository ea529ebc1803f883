package cl.cgs.rmes.utilities.listeners.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps listeners by event name and calls them, in the order they were added, when that event
 * is fired.
 */
public class RmesListenerManager {

    private final Map<String, List<RmesListener>> listeners = new HashMap<String, List<RmesListener>>();

    /**
     * Duplicates are kept, so a listener added twice runs twice for each fire.
     */
    public void addListener(String eventName, RmesListener listener) {
        List<RmesListener> list = listeners.get(eventName);
        if (list == null) {
            list = new ArrayList<RmesListener>();
            listeners.put(eventName, list);
        }
        list.add(listener);
    }

    /**
     * An unknown event name does nothing. Listeners run on the calling thread, and one that throws
     * stops those after it.
     */
    public void fire(Object source, String eventName, Object data) {
        List<RmesListener> list = listeners.get(eventName);
        if (list != null) {
            // a copy, so a listener may add or remove listeners while being called
            for (RmesListener listener : new ArrayList<RmesListener>(list)) {
                listener.action(source, eventName, data);
            }
        }
    }
}
