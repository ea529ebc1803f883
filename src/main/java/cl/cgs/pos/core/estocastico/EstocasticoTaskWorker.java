/*
 * Runs a fresh complete simulation core in the background, handing it the inherited monitor and
 * input before simulating; results stay on the core field and null is returned.
 */
package cl.cgs.pos.core.estocastico;

import cl.cgs.pos.core.simulation.interval.IPOSIntervalCreator;
import cl.cgs.pos.ide.model.simulation.POSSimulationCompleteCore;
import cl.cgs.pos.ide.model.simulation.POSSimulationTaskWorker;

public class EstocasticoTaskWorker extends POSSimulationTaskWorker {

	private IPOSIntervalCreator intvCreator;

	@Override
	protected Object doInBackground() throws Exception {
		core = new POSSimulationCompleteCore();
		core.setMonitor(monitor);
		core.setInput(input);
		core.simulate();
		return null;
	}
}
