package cl.cgs.rmes.utilities.notifier;

import java.util.Map;

/**
 * This interface must be implemented by all classes interested in catching
 * events identifies by strings.
 * 
 */
public interface RmesNotifierListener {

	/**
	 * Override the method to catch an event. It will provide the string defined
	 * as the event and the parameters for the notification.
	 * 
	 * @param source
	 * @param event
	 * @param params
	 */
	public void listen(Object source, String event, Map<String, Object> params);
}
