/*
 * Task that, when run, asks the ForecastCalendar given at construction to reset itself for the
 * stored Subsystem.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.task;

import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

public class UpdateCalendarTask extends IndeterminateMesTask {
	
	private ForecastCalendar calendar;
	private Subsystem forecast;
	
	public UpdateCalendarTask(ForecastCalendar calendar, Subsystem forecast) {
		this.calendar=calendar;
		this.forecast=forecast;
	}	

	@Override
	public void run() {
		// All the work is delegated; the task keeps no result or state of its own.
		calendar.resetForecast(forecast);
	}
}
