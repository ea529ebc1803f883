/*
 * Adds a callback for each sensitization step to the simulation monitor, and that callback may
 * throw a simulation exception.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.exception.POSSimulationException;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationMonitor;

public interface IPOSSensitizeMonitor extends IPOSSimulationMonitor {

    public void updateForSensitization(int sen) throws POSSimulationException;

}
