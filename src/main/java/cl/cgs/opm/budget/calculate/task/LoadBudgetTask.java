/*
 * Runs calcularReal on the window, then calcularAprobado and calcularForecast on the same file, in
 * that order.
 */
package cl.cgs.opm.budget.calculate.task;

import cl.cgs.opm.budget.ide.module.BudgetCalculateWindow;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.io.File;

public class LoadBudgetTask extends IndeterminateMesTask {

	private final File filename;
	private BudgetCalculateWindow main;

	public LoadBudgetTask(File filename, BudgetCalculateWindow main){
		this.filename = filename;
		this.main = main;
	}


	@Override
	public void run() {
		main.calcularReal();
		main.calcularAprobado(filename);
		main.calcularForecast(filename);
	}

}
