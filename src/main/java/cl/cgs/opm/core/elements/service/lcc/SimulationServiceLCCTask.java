/*
 * Builds an OPMSystem tree from the request's planSS subsystem, loads LCC results into it with
 * OPMServiceLCCVisitor, then runs a stochastic simulation over the date range. The task passes
 * itself to EstocasticoTask as its progress sink: it forwards full messages to the progress
 * display and drops partial ones. The simulated tree is available through getSystem once run has
 * completed.
 */
package cl.cgs.opm.core.elements.service.lcc;

import cl.cgs.opm.core.elements.config.options.OPMDataManager;
import cl.cgs.opm.core.elements.estocastico.EstocasticoTask;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemGenerator;
import cl.cgs.opm.core.elements.task.OpmIndeterminateTask;
import cl.cgs.rmes.calculators.opm.OPMSimulationData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.Date;
import java.util.Map;

public class SimulationServiceLCCTask extends IndeterminateMesTask implements OpmIndeterminateTask {

	private final Map<String, Object> requestData;
	private final Date startDate;
	private final Date endDate;
	/**
	 * Stays null until run has built the tree.
	 */
	private OPMSystem system;

	public SimulationServiceLCCTask(Map<String, Object> requestData, Date startDate, Date endDate) {
		this.requestData = requestData;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public void run() {
		Subsystem ss = (Subsystem) requestData.get("planSS");
		
		// This first tree is used only to initialise the OPMDataManager singleton when none
		// exists; the tree that is simulated is generated separately below.
		OPMSystem original = OPMSystemGenerator.getOPMSystem(ss);
		if (OPMDataManager.getInstance() == null) {
			OPMDataManager.initInstance(original);
		}
		// initRandom is called on every run, after the singleton is sure to exist.
		OPMDataManager.getInstance().getConfig().initRandom();

		// Built with the two-argument overload and false; this is the tree the visitor fills and
		// EstocasticoTask simulates.
		system = OPMSystemGenerator.getOPMSystem(ss, false);
		system.preOrden(new OPMServiceLCCVisitor((OPMSimulationData) requestData.get("simulationData")));
		
		EstocasticoTask task = new EstocasticoTask(system, startDate, endDate, this);
		// run is called directly, so the simulation executes on this task's own thread.
		task.run();
		
	}

	@Override
	public void setMessage(String message) {
		this.setProgressMessage(message);
	}

	@Override
	public void setPartialMessage(String message) {
	}
	
	public OPMSystem getSystem(){
		return system;
	}

}
