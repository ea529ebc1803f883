package cl.cgs.rmes.utilities.notifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Simple notifier class that defines a set of listeners for any String. You can
 * use it to send notifications across the layers trying to decouple code.
 * Optionally you can pass any number of params or any map to the listeners.
 * 
 */
public class RmesNotifierManager {

	/**
	 * Maps an event name to its listeners in registration order; the key "*" holds listeners for
	 * every event.
	 */
	private Map<String, List<RmesNotifierListener>> eventToListeners;

	public RmesNotifierManager() {
		this.eventToListeners = new HashMap<String, List<RmesNotifierListener>>();
	}

	/**
	 * Add a listener for the wildcard event "*" that means ALL events.
	 * 
	 * @param listener
	 */
	public void addListener(RmesNotifierListener listener) {
		addListener("*", listener);
	}

	/**
	 * Add a listener for that specific event.
	 * 
	 * @param event
	 * @param listener
	 */
	public void addListener(String event, RmesNotifierListener listener) {
		List<RmesNotifierListener> list = this.eventToListeners.get(event);
		if (list == null) {
			list = new ArrayList<RmesNotifierListener>();
			this.eventToListeners.put(event, list);
		}
		// Duplicates are not checked, so a listener added twice is notified twice per fire.
		list.add(listener);
	}

	/**
	 * Remove a listener for all events.
	 * 
	 * @param listener
	 */
	public void removeListener(RmesNotifierListener listener) {
		Set<Map.Entry<String, List<RmesNotifierListener>>> entrySet = this.eventToListeners
				.entrySet();
		for (Map.Entry<String, List<RmesNotifierListener>> e : entrySet) {
			// Removes only one occurrence per event list; empty lists stay in the map.
			e.getValue().remove(listener);
		}

	}

	/**
	 * Remove a listener listening to that event.
	 * 
	 * @param event
	 * @param listener
	 */
	public void removeListener(String event, RmesNotifierListener listener) {
		List<RmesNotifierListener> list = this.eventToListeners.get(event);
		if (list != null) {
			list.remove(listener);
		}
	}

	/**
	 * Fire an event without source and parameters. Listeners registered for
	 * the wildcard "*" are notified of every event as well.
	 * 
	 * @param event
	 */
	public void fire(String event) {
		fire(null, event, Collections.EMPTY_MAP);
	}

	/**
	 * You can provide the source that fired the event.
	 * 
	 * @param source
	 * @param event
	 */
	public void fire(Object source, String event) {
		fire(source, event, Collections.EMPTY_MAP);
	}

	/**
	 * You can provide the source that fired the event and the parameters for
	 * the event. Parameters keys must be Strings and values can be any kind of
	 * object.
	 * 
	 * @param source
	 * @param event
	 * @param params
	 */
	public void fire(Object source, String event, Object... params) {
		// params alternate key and value, and each key must be a String or the cast throws. An odd
		// count throws ArrayIndexOutOfBoundsException when reading the missing value.
		Map<String, Object> map = new HashMap<String, Object>();
		int n = params.length;
		int i = 0;
		while (i < n) {
			String key = (String) params[i++];
			Object value = params[i++];
			map.put(key, value);
		}
		fire(source, event, map);
	}

	/**
	 * You can provide the source that fired the event and a map of pairs
	 * (string,object).
	 * 
	 * @param source
	 * @param event
	 * @param map
	 */
	public void fire(Object source, String event, Map<String, Object> map) {
		// Listeners for the specific event run first, then the "*" listeners. Firing "*" itself
		// therefore notifies the "*" listeners twice. A listener that adds or removes listeners on
		// the list being iterated causes a ConcurrentModificationException.
		List<RmesNotifierListener> list = this.eventToListeners.get(event);

		if (list != null && !list.isEmpty()) {
			for (RmesNotifierListener listener : list) {
				listener.listen(source, event, map);
			}
		}
		list = this.eventToListeners.get("*");
		if (list != null && !list.isEmpty()) {
			for (RmesNotifierListener listener : list) {
				listener.listen(source, event, map);
			}
		}
	}
}
