package cl.cgs.pos.ide.model.simulation;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * Shows the time elapsed since a simulation started: once a second, while the monitor says it is
 * running, it passes hours, minutes and seconds to the monitor on the event thread. Cancel it
 * when the simulation ends.
 */
public class POSSimulationClockWorker extends SwingWorker<Void, Void> {

    private final IPOSClockMonitor monitor;

    public POSSimulationClockWorker(IPOSClockMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    protected Void doInBackground() throws Exception {
        final long start = System.currentTimeMillis();
        // Stops either when cancelled or as soon as the monitor reports the run has ended;
        // isRunning is called from the worker thread.
        while (!isCancelled() && monitor.isRunning()) {
            // Elapsed time is always measured from start, so delays in the sleep do not add up.
            // For example, 3725 s gives 1 h, 2 min, 5 s.
            long secs = (System.currentTimeMillis() - start) / 1000;
            final int hours = (int) (secs / 3600);
            final int minutes = (int) (secs % 3600 / 60);
            final int seconds = (int) (secs % 60);
            // The monitor is updated only on the event thread; the final locals are the values
            // passed for this tick.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    monitor.updateForClock(hours, minutes, seconds);
                }
            });
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // cancel(true) interrupts the sleep; the loop then ends
                break;
            }
        }
        return null;
    }
}
