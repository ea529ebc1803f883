/*
 * Popup action, labelled with the localized "Modificar" text, that opens a modal ModificarDialog
 * for one appointment. The editable flag is passed through and decides whether the dialog's
 * spinners and its save and delete buttons are enabled.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.options.modificar;

import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ModificarAction extends AbstractAction {

    private final ForecastCalendar calendar;
    private final BudgetAppointment app;
    private final boolean editable;

    public ModificarAction(BudgetAppointment app, ForecastCalendar calendar, boolean editable) {
        super(Keys.get("Modificar"));
        this.calendar = calendar;
        this.app = app;
        this.editable = editable;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // The dialog is application modal, so showMe blocks until the dialog closes; its result is
        // not read here.
        ModificarDialog dialog = new ModificarDialog(app, calendar, editable);
        dialog.showMe();
    }
}
