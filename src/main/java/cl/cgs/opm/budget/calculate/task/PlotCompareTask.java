/*
 * Builds a CompareBudgetDialog in run for one subsystem with the given title, using the table
 * panel registered under Keys.Disponibilidad and a new Frame as owner; showDialog then shows it
 * and must not be called first.
 */
package cl.cgs.opm.budget.calculate.task;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.ide.chart.compare.CompareBudgetDialog;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.awt.Frame;

public class PlotCompareTask extends IndeterminateMesTask {

	private CompareBudgetDialog chartDialog;
	private Subsystem ss;
	private String title;

	public PlotCompareTask(String title, Subsystem ss) {
		this.title = title;
		this.ss = ss;
	}

	@Override
	public void run() {
		chartDialog = new CompareBudgetDialog(new Frame(), true,BudgetDataController.getTablePanel(Keys.Disponibilidad), ss, title);
	}

	public void showDialog(){
		chartDialog.showMe();
	}
}
