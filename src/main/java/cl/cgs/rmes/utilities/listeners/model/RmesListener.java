package cl.cgs.rmes.utilities.listeners.model;

/**
 * Escucha un evento con nombre que dispara RmesListenerManager.
 */
public interface RmesListener {

    /**
     * eventName is the name the listener was added under. What data holds depends on the event and
     * is built by each subclass's createEvent.
     */
    public void action(Object source, String eventName, Object data);
}
