/*
 * Creates a ForecastCalendarDialog for the given forecast subsystem in run, passing it the plugin
 * context and the window, and shows it in showDialog. The subsystem and context are fixed at
 * construction; showDialog must come after run, since calendar is null until then.
 */
package cl.cgs.opm.budget.calculate.task;

import cl.cgs.opm.budget.ide.dialog.forecast.dialog.ForecastCalendarDialog;
import cl.cgs.opm.budget.ide.module.BudgetCalculateWindow;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

public class EditTask extends IndeterminateMesTask {

	private final BudgetCalculateWindow mainDialog;
	private final Subsystem forecastSystem;
	private final PluginContext pContext;
	private ForecastCalendarDialog calendar;

	public EditTask(final PluginContext pContext, final BudgetCalculateWindow mainDialog,
			final Subsystem forecastSystem) {
		this.mainDialog = mainDialog;
		this.forecastSystem = forecastSystem;
		this.pContext = pContext;
	}

	@Override
	public void run() {
		calendar = new ForecastCalendarDialog(pContext, mainDialog, forecastSystem);
	}

	public void showDialog(){
		calendar.showMe();
	}

}
