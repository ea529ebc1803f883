/*
 * Receives the elapsed clock time and reports whether a run is active.
 */
package cl.cgs.pos.ide.model.sensitize;

public interface IPOSSensitizeClockMonitor {

    public void updateForClock(int hour, int min, int sec);

    public boolean isRunning();

}
