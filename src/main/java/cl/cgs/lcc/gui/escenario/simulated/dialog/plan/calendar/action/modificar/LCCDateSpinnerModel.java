/*
 * Spinner model over a Date kept between LCCMainInternalFrame.START and END, presented to the
 * spinner as text in the form dd/MM/yyyy HH:mm:ss and stepped one day at a time. Values typed in
 * the editor arrive as strings and are parsed. Callers read the real Date through getDate, because
 * getValue returns text.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.action.modificar;

import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.AbstractSpinnerModel;

@SuppressWarnings("serial")
public class LCCDateSpinnerModel extends AbstractSpinnerModel {

	private Date value;
	private final Date maxValue = LCCMainInternalFrame.END;
	private final Date minValue = LCCMainInternalFrame.START;
	private final SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	public LCCDateSpinnerModel(Date value) {
		this.value = value;
		this.fireStateChanged();
	}

	@Override
	public Object getValue() {
		return df.format(value);
	}

	@Override
	public void setValue(Object value) {
		// Text that fails to parse keeps the current date; any value that is not a String is cast
		// to Date.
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

		// Out-of-range input is clamped; for example, a date before START stores START itself.
		// Listeners are notified even when the value is unchanged.
		if (newDate.before(minValue)) {
			this.value = minValue;
		} else if (newDate.after(maxValue)) {
			this.value = maxValue;
		} else {
			this.value = newDate;
		}

		this.fireStateChanged();
	}

	@Override
	public Object getNextValue() {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(value);
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		// Stepping past END yields END rather than null.
		if (calendar.getTime().after(maxValue)) {
			return df.format(maxValue);
		}
		return df.format(calendar.getTime());
	}

	@Override
	public Object getPreviousValue() {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(value);
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		if (calendar.getTime().before(minValue)) {
			return df.format(minValue);
		}
		return df.format(calendar.getTime());
	}

	public Date getDate() {
		return value;
	}
}
