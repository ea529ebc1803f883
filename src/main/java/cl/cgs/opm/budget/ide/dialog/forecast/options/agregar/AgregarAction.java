/*
 * Opens the add form for the stored calendar and date. The event is ignored, so callers may pass
 * null, as OPMCalendarListener does.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.options.agregar;

import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;

import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.AbstractAction;

public class AgregarAction extends AbstractAction {
	private final ForecastCalendar calendar;
	private final Date date;

	public AgregarAction(ForecastCalendar calendar,Date date) {
		this.calendar=calendar;
		this.date=date;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// The form is modal, so showMe, and with it this method, returns only after the form is
		// closed.
		AgregarForm form=new AgregarForm(calendar,date);
		form.showMe();
	}

}
