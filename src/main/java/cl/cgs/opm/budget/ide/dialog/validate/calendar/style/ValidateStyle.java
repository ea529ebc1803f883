/*
 * Calendar style for the validation view: teal items and light blue headers on top of BudgetStyle.
 */
package cl.cgs.opm.budget.ide.dialog.validate.calendar.style;

import cl.cgs.opm.budget.ide.dialog.forecast.style.BudgetStyle;

import com.mindfusion.drawing.Brushes;

public class ValidateStyle extends BudgetStyle {

    public ValidateStyle() {
        this.setBrush(Brushes.Teal);
        this.setHeaderBrush(Brushes.LightBlue);
    }

}
