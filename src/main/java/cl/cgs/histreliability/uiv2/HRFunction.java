/*
 * Contract for a calculation that accepts a ThreadMonitor and runs via calculate.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.rmes.utilities.thread.ThreadMonitor;

public interface HRFunction {
    public void setMonitor(ThreadMonitor monitor);
    public void calculate();
}
