/*
 * Spinner model over a date kept between BudgetDataController.forecastStart and budgetEnd, which
 * are read once at construction. The spinner sees values as strings in dd/MM/yyyy HH:mm:ss form.
 * setValue accepts either such a string or a Date and clamps the result to the range. Next and
 * previous values step by one calendar day and clamp to the same bounds. getDate gives callers the
 * underlying Date. The constructor stores the initial date as given, without clamping.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.options.modificar;

import cl.cgs.opm.budget.data.BudgetDataController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.AbstractSpinnerModel;

public class ForecastDateSpinnerModel extends AbstractSpinnerModel {

    private Date value;

    private final Date maxValue;
    private final Date minValue;

    private final SimpleDateFormat df;

    public ForecastDateSpinnerModel(Date value) {
        super();

        maxValue = BudgetDataController.budgetEnd;
        minValue = BudgetDataController.forecastStart;
        df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        this.value = value;

        fireStateChanged();
    }

    public Object getValue() {
        return df.format(value);
    }

    /**
     * An unparsable string keeps the current date. The result is then clamped, so a date before
     * forecastStart becomes forecastStart and one after budgetEnd becomes budgetEnd.
     */
    public void setValue(Object value) {

        Date newDate;
        if (value instanceof String) {
            try {
                newDate = df.parse((String) value);
            } catch (ParseException ex) {
                newDate = this.value;
            }
        } else {
            newDate = (Date) value;
        }

        if (newDate.before(minValue)) {
            this.value = minValue;
        } else if (newDate.after(maxValue)) {
            this.value = maxValue;
        } else {
            this.value = newDate;
        }

        fireStateChanged();

    }

    /**
     * Returns a formatted string, not a Date, to match getValue; a step past budgetEnd returns
     * budgetEnd itself.
     */
    public Object getNextValue() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(value);
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        if (calendar.getTime().after(maxValue)) {
            return df.format(maxValue);
        } else {
            return df.format(calendar.getTime());
        }
    }

    /**
     * Mirror of getNextValue: one day back, never earlier than forecastStart.
     */
    public Object getPreviousValue() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(value);
        calendar.add(Calendar.DAY_OF_YEAR, -1);

        if (calendar.getTime().before(minValue)) {
            return df.format(minValue);
        } else {
            return df.format(calendar.getTime());
        }
    }

    public Date getDate() {
        return value;
    }
}
