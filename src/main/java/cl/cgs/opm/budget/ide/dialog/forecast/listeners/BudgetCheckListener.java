/*
 * Listens for mouse clicks on the components it is attached to and asks the calendar to refresh
 * which items are visible, passing whether the calendar's current view equals 1.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.listeners;

import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class BudgetCheckListener extends MouseAdapter{
	private final ForecastCalendar calendar;
	
	public BudgetCheckListener(ForecastCalendar calendar){
		this.calendar=calendar;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		calendar.updateVisibles(calendar.getCurrentView()==1);
	}
}
