package cl.cgs.rmes.ide.common.calendar.exception;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.Date;

/**
 * Error en las fechas o periodos elegidos en el calendario.
 */
public class CalendarException extends Exception {

	private static final long serialVersionUID = 1L;

	public CalendarException(String message) {
		super(message);
	}

	/**
	 * The period is invalid: from is not before to.
	 */
	public CalendarException(Date from, Date to) {
		// The message is the localized error text followed by both dates in the program's date
		// format, as "<text>: <from> - <to>".
		super(Keys.get("Fechas_incorrectas") + ": " + DateFormatRmes.getInstance().format(from) + " - "
				+ DateFormatRmes.getInstance().format(to));
	}
}
