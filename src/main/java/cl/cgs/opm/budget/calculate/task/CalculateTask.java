/*
 * Runs the window's calcularReal as an indeterminate task, with no arguments and nothing returned.
 */
package cl.cgs.opm.budget.calculate.task;

import cl.cgs.opm.budget.ide.module.BudgetCalculateWindow;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

public class CalculateTask extends IndeterminateMesTask {

	private final BudgetCalculateWindow mainDialog;
	
	public CalculateTask(BudgetCalculateWindow mainDialog){
		this.mainDialog = mainDialog;
	}

	@Override
	public void run() {
		mainDialog.calcularReal();
	}
}
