package cl.cgs.rmes.utilities.thread;

/**
 * Shared between a long calculation and the window that follows it: the window asks it to stop
 * and listens to its status messages; the calculation reports its steps and checks for a stop
 * request between them.
 */
public interface ThreadMonitor {

    /**
     * A listener receives only messages fired after it is added.
     */
    void addListener(ThreadMonitorListener listener);

    void fireUpdate(String msg);

    boolean isStop();

    void setStop(boolean stop);

    /**
     * @throws ThreadMonitorException if a stop was asked for
     */
    void verifyStop() throws ThreadMonitorException;
}
