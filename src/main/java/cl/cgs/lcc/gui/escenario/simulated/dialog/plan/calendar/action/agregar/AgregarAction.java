/*
 * Swing action that opens the add dialog for the calendar, with its start spinner preset to the
 * date captured when the action was created; each trigger builds a new dialog.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.action.agregar;

import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.LCCPlanCalendar;

import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
public class AgregarAction extends AbstractAction {
	private final LCCPlanCalendar calendar;
	private final Date date;

	public AgregarAction(LCCPlanCalendar calendar, Date date) {
		this.calendar = calendar;
		this.date = date;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		LCCAgregarDialog form = new LCCAgregarDialog(calendar, date);
		form.showMe();
	}
}
