package cl.cgs.rmes.utilities.thread;

/**
 * Receives the status messages of a calculation followed by a {@link ThreadMonitor}.
 */
public interface ThreadMonitorListener {

    /**
     * Called on the thread that fires the update, which need not be the Swing event thread.
     */
    void update(String msg);
}
