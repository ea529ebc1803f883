/*
 * Action labelled "Eliminar" that deletes one appointment. It removes the item from the calendar's
 * schedule and removes its tuple from the subsystem's list returned by getSubsystemTuples, keeping
 * both stores in step. The event argument is never read, so a null event works.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.action.eliminar;

import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.LCCPlanCalendar;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.LCCAppointment;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
public class EliminarAction extends AbstractAction {
	private final LCCPlanCalendar calendar;
	private final LCCAppointment app;

	public EliminarAction(LCCAppointment app, LCCPlanCalendar calendar) {
		super("Eliminar");
		this.calendar = calendar;
		this.app = app;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		calendar.getSchedule().getItems().remove(app);
		calendar.getSubsystemTuples(app.getContact().getSs()).remove(app.getTuple());
	}
}
