/*
 * Loads forecast data from the file through the window's calcularForecast alone, without the
 * calcularReal and calcularAprobado calls that LoadBudgetTask makes first.
 */
package cl.cgs.opm.budget.calculate.task;

import cl.cgs.opm.budget.ide.module.BudgetCalculateWindow;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.io.File;

public class LoadForecastTask extends IndeterminateMesTask {

	private final File filename;
	private final BudgetCalculateWindow main;

	public LoadForecastTask(final File filename, final BudgetCalculateWindow main) {
		this.filename = filename;
		this.main = main;
	}

	@Override
	public void run() {
		main.calcularForecast(filename);
	}

}
