/*
 * Gets one call per simulation iteration, which may throw POSSimulationException. It also offers
 * stop, a parent window and the elapsed time as text.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.core.exception.POSSimulationException;

import java.awt.Window;

public interface IPOSSimulationMonitor
{

    public void updateForSimulation(int iteration) throws POSSimulationException;

    public void stop();

    public Window getWindowParent();

    public String getElapsedTime();
}
