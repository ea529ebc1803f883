/*
 * Toggles validation when an item is clicked with the button code checked here: an unvalidated
 * item opens a ValidateItemDialog over the forecast and map, while a validated one is unvalidated
 * directly, and the calendar updates either way.
 */
package cl.cgs.opm.budget.ide.dialog.validate.calendar.listener;

import cl.cgs.opm.budget.ide.dialog.validate.calendar.calendar.ValidateCalendar;
import cl.cgs.opm.budget.ide.dialog.validate.calendar.data.BudgetValidateAppointment;
import cl.cgs.opm.budget.ide.dialog.validate.calendar.menu.ValidateItemDialog;

import com.mindfusion.scheduling.CalendarAdapter;
import com.mindfusion.scheduling.ItemMouseEvent;

public class ValidateCalendarListener extends CalendarAdapter {

    private ValidateCalendar calendar;

    public ValidateCalendarListener(ValidateCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void itemClick(ItemMouseEvent e) {
        if (e.getButton() == 2097152) {
            // Every clicked item must be a BudgetValidateAppointment, or the cast throws.
            BudgetValidateAppointment app = (BudgetValidateAppointment) e.getItem();
            if (!app.isValidate()) {
                ValidateItemDialog dialog = new ValidateItemDialog(app, calendar.getForecast(), calendar.getMap());
                dialog.showMe();
                calendar.update();
            } else {
                // The map is keyed by subsystem nickname, and a missing key throws
                // NullPointerException; the tuple leaves its list before the style is reset.
                calendar.getMap().get(app.getContact().getSs().getNickname()).unValidate(app.getTuple());
                app.validate(false);
                calendar.update();
            }
        }
    }

}
