/*
 * When run, hands the subsystem list stored at construction to the calculate panel's updateReports
 * method.
 */
package cl.cgs.prf.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.List;

public class prfMainTask extends IndeterminateMesTask {

	private final PrfCalculatePanel prfCalculatePanel;

	private final List<Subsystem> ssList;

	public prfMainTask(PrfCalculatePanel prfCalculate, List<Subsystem> ssList)
	{
		this.prfCalculatePanel = prfCalculate;
		this.ssList=ssList;
	}


	@Override
	public void run() {
		// All report work happens in the panel, and this task only holds the two references it was
		// given.
		prfCalculatePanel.updateReports(ssList);

	}

}
