/*
 * Receives clock updates as hours, minutes and seconds, and reports whether it is still running.
 */
package cl.cgs.pos.ide.model.simulation;

public interface IPOSClockMonitor
{

    public boolean isRunning();

    public void updateForClock(int hours, int minutes, int seconds);
}
