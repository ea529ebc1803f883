/*
 * Runs a plan save as an indeterminate background task: run builds an OPMSavePlanAction from the
 * stored subsystem, parent component and file name, then fires it directly.
 */
package cl.cgs.opm.core.elements.task.exporter.budget;

import cl.cgs.opm.core.elements.save.OPMSavePlanAction;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.awt.Component;

public class OPMBudgetExporterTask extends
		IndeterminateMesTask {

	private final Subsystem system;
	private final Component parent;
	private final String filename;
	
	public OPMBudgetExporterTask(Subsystem system, Component parent, String filename) {
		this.system = system;
		this.parent = parent;
		this.filename = filename;
	}
	
	public void run() {
		OPMSavePlanAction savePlanAction = new OPMSavePlanAction(system, parent, filename);
		// The action receives a null event, so it gets no event source or command string.
		savePlanAction.actionPerformed(null);
	}
}
