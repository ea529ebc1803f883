/*
 * Swing action that deletes one budget appointment. It removes the appointment from the calendar
 * schedule's items, then removes the appointment's tuple from the tuple list reached through its
 * contact.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.options.eliminar;

import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class EliminarAction extends AbstractAction {

    private final ForecastCalendar calendar;
    private final BudgetAppointment app;

    public EliminarAction(BudgetAppointment app, ForecastCalendar calendar) {
        super("Eliminar");

        this.calendar = calendar;
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // Both removals are needed: removing only the schedule item would leave the tuple in the
        // contact's tuple list.
        calendar.getSchedule().getItems().remove(app);
        // remove from ss tuples
        app.getContact().getSs().getTuples().remove(app.getTuple());

    }
}
