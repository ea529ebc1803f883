/*
 * An appointment locked against user changes whose look reflects a validated flag: ValidateStyle
 * when set, MPStyle when cleared.
 */
package cl.cgs.opm.budget.ide.dialog.validate.calendar.data;

import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetContact;
import cl.cgs.opm.budget.ide.dialog.forecast.style.MPStyle;
import cl.cgs.opm.budget.ide.dialog.validate.calendar.style.ValidateStyle;
import cl.cgs.rmes.imported.Tuple;

import com.mindfusion.scheduling.model.Style;

public class BudgetValidateAppointment extends BudgetAppointment {

    private boolean validate;

    public BudgetValidateAppointment(Tuple tuple, BudgetContact contact, boolean validate) {
        // No calendar is passed to the base appointment.
        super(tuple, contact, null);
        validate(validate);
        setLocked(true);
    }

    public boolean isValidate() {
        return validate;
    }

    /**
     * Final since the constructor calls it. One style object is used for the normal, pointed,
     * selected and pointed-selected states, so hovering over or selecting the item never changes
     * its look.
     */
    public final void validate(boolean validate) {
        this.validate = validate;
        Style style;
        if (validate) {
            style = new ValidateStyle();
        } else {
            style = new MPStyle();
        }
        setPointedSelectedStyle(style);
        setStyle(style);
        setSelectedStyle(style);
        setPointedStyle(style);
    }

}
