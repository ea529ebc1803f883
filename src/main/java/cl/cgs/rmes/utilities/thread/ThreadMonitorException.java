package cl.cgs.rmes.utilities.thread;

/**
 * Thrown inside a calculation when its {@link ThreadMonitor} was asked to stop.
 */
public class ThreadMonitorException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so callers of verifyStop compile without catching it, and it unwinds the
     * calculation.
     */
    public ThreadMonitorException(String message) {
        super(message);
    }
}
