/*
 * Runs a sensitization over its input, sends progress to a monitor that can be set, and exposes
 * the resulting output; sensitize may throw a simulation exception.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.exception.POSSimulationException;

public interface IPOSSensitizeCore {

    public IPOSSensitizeMonitor getMonitor();

    public void setMonitor(IPOSSensitizeMonitor monitor);

    public IPOSSensitizeInput getSensitizeInput();

    public POSSensitizeOutput getSensitizeOutput();

    public void sensitize() throws POSSimulationException;

}
