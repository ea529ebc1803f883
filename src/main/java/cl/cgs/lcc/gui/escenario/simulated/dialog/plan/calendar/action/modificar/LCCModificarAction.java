/*
 * Swing action that opens the modify dialog for one appointment in editable mode, so its date,
 * duration and delete controls are enabled; the dialog's result code is not read here.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.action.modificar;

import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.LCCPlanCalendar;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.LCCAppointment;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
public class LCCModificarAction extends AbstractAction {
	private final LCCAppointment app;
	private final LCCPlanCalendar calendar;

	public LCCModificarAction(LCCAppointment lccAppointment, LCCPlanCalendar calendar) {
		super();
		this.app = lccAppointment;
		this.calendar = calendar;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		LCCModificarDialog dialog = new LCCModificarDialog(app, calendar, true);
		dialog.showMe();
	}
}
