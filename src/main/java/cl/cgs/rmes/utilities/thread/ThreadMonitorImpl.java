/*
 * Shares a stop flag and listener list between a calculation thread and a window thread.
 * verifyStop throws after setStop(true) until the flag is set back to false.
 */
package cl.cgs.rmes.utilities.thread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThreadMonitorImpl implements ThreadMonitor {

    /**
     * Copy-on-write lets addListener run while fireUpdate iterates; the loop sees the list as it
     * was when it began.
     */
    private final List<ThreadMonitorListener> listeners = new CopyOnWriteArrayList<ThreadMonitorListener>();
    /**
     * volatile so a stop set in one thread is seen by the next check in another.
     */
    private volatile boolean stop;

    @Override
    public void addListener(ThreadMonitorListener listener) {
        listeners.add(listener);
    }

    @Override
    public void fireUpdate(String msg) {
        for (ThreadMonitorListener listener : listeners) {
            listener.update(msg);
        }
    }

    @Override
    public boolean isStop() {
        return stop;
    }

    @Override
    public void setStop(boolean stop) {
        this.stop = stop;
    }

    @Override
    public void verifyStop() throws ThreadMonitorException {
        if (stop) {
            throw new ThreadMonitorException("stopped");
        }
    }
}
