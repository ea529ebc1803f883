/*
 * Builds a daemon timer that repeatedly asks the active workspace form to redraw all its data. The
 * constructor turns period and unit into milliseconds and uses that value as both the first delay
 * and the repeat period. Each run passes the work to the Swing event thread before it touches the
 * form.
 */
package cl.cgs.rmes.imported;

import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.main.MainSystem;

import java.awt.EventQueue;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer de refresco automatico: cada cierto periodo vuelve a mostrar los datos del espacio de
 * trabajo activo. The unit is a Calendar field (Calendar.SECOND, MINUTE, HOUR_OF_DAY or
 * DAY_OF_MONTH); the first refresh runs one period after creation.
 */
public class AutoRefreshTimer extends Timer {

    private final MainSystem mainSystem;

    public AutoRefreshTimer(MainSystem mainSystem, long period, int unit) {
        // The true flag makes the timer thread a daemon, so it does not keep the application
        // running on exit.
        super("AutoRefreshTimer", true);
        this.mainSystem = mainSystem;
        long millis = toMillis(period, unit);
        schedule(new RefreshTask(), millis, millis);
    }

    private static long toMillis(long period, int unit) {
        switch (unit) {
            case Calendar.MILLISECOND:
                // Math.max keeps the period at one millisecond or more, because Timer.schedule
                // rejects a period that is not positive. Example: period 5 with Calendar.MINUTE
                // gives 5 * 60000 = 300000 ms.
                return Math.max(1, period);
            case Calendar.SECOND:
                return Math.max(1, period * 1000L);
            case Calendar.MINUTE:
                return Math.max(1, period * 60000L);
            case Calendar.HOUR:
            case Calendar.HOUR_OF_DAY:
                return Math.max(1, period * 3600000L);
            case Calendar.DAY_OF_MONTH:
            case Calendar.DAY_OF_YEAR:
                return Math.max(1, period * 86400000L);
            default:
                throw new IllegalArgumentException("Unidad de tiempo no soportada: " + unit);
        }
    }

    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            // A TimerTask runs on the timer's own thread, so the form update is posted to the
            // event queue, where Swing components may be changed.
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    WorkspaceForm wsf = mainSystem.getActiveWorkspaceForm();
                    if (wsf != null) {
                        wsf.updateAll();
                    }
                }
            });
        }
    }
}
