package cl.cgs.rmes.ide.main.settings;

/**
 * Receives the events of one type posted on an EventBus.
 */
public interface EventHandler<E> {

    /**
     * Called on the posting thread. A handler registered for both a class and its superclass is
     * called twice.
     */
    void handle(E event);
}
