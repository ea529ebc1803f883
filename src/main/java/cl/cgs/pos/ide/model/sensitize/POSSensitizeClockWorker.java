package cl.cgs.pos.ide.model.sensitize;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * Shows the time elapsed since a sensitization started: once a second, while the monitor says it
 * is running, it passes hours, minutes and seconds to the monitor on the event thread. Cancel it
 * when the sensitization ends.
 */
public class POSSensitizeClockWorker extends SwingWorker<Void, Void> {

    private final IPOSSensitizeClockMonitor monitor;

    public POSSensitizeClockWorker(IPOSSensitizeClockMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    protected Void doInBackground() throws Exception {
        // Time is counted from when the worker starts running, not from when it is built.
        final long start = System.currentTimeMillis();
        while (!isCancelled() && monitor.isRunning()) {
            // For example, 3725 s gives 1 hour, 2 minutes and 5 seconds.
            long secs = (System.currentTimeMillis() - start) / 1000;
            final int hours = (int) (secs / 3600);
            final int minutes = (int) (secs % 3600 / 60);
            final int seconds = (int) (secs % 60);
            // Swing components must be updated on the event thread, so the values are passed
            // there.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    monitor.updateForClock(hours, minutes, seconds);
                }
            });
            try {
                // cancel(true) interrupts this sleep, so the loop ends at once instead of after up
                // to one more second.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                break;
            }
        }
        return null;
    }
}
