package cl.cgs.rmes.converter.formaters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Convierte el texto de los archivos en formato antiguo al tipo pedido. Los numeros pueden venir
 * con coma decimal; las fechas en cualquiera de los formatos que escribian las versiones antiguas.
 */
public class FormatterManager {

	private static final String[] DATE_PATTERNS = { "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy HH:mm:ss",
			"dd/MM/yyyy HH:mm:ss", "EEE MMM dd HH:mm:ss zzz yyyy" };

	@SuppressWarnings("unchecked")
	public <T> T parse(Class<T> type, String text) {
		// text must not be null, since trim runs before any branch.
		String value = text.trim();
		if (type == String.class) {
			// Strings come back untrimmed, unlike every other type.
			return (T) text;
		}
		if (type == Double.class) {
			return (T) Double.valueOf(number(value));
		}
		if (type == Float.class) {
			return (T) Float.valueOf(number(value));
		}
		if (type == Integer.class) {
			// Parsed as a double and truncated toward zero, so "2,9" gives 2. Values beyond int
			// range clamp to the int limits.
			return (T) Integer.valueOf((int) Double.parseDouble(number(value)));
		}
		if (type == Boolean.class) {
			// Only "true" in any case, or "1", is true. Anything else, "yes" included, is false.
			return (T) Boolean.valueOf(value.equalsIgnoreCase("true") || value.equals("1"));
		}
		if (type == Date.class) {
			return (T) date(value);
		}
		throw new IllegalArgumentException("Tipo no soportado: " + type.getName());
	}

	/**
	 * "1.234,5" y "1234,5" quedan como "1234.5".
	 */
	private static String number(String value) {
		if (value.indexOf(',') >= 0) {
			// Without a comma, a dot stays the decimal point: "1.5" reads as 1.5.
			return value.replace(".", "").replace(',', '.');
		}
		return value;
	}

	private static Date date(String value) {
		for (String pattern : DATE_PATTERNS) {
			try {
				// A new format per attempt. Locale.US reads the English day and month names of the
				// last pattern.
				SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
				// Strict, so an impossible day fails here and the next pattern is tried instead of
				// rolling over.
				format.setLenient(false);
				return format.parse(value);
			} catch (ParseException ex) {
				// se prueba el siguiente formato
			}
		}
		try {
			// Last resort: the text as milliseconds since the epoch.
			return new Date(Long.parseLong(value));
		} catch (NumberFormatException ex) {
			throw new IllegalArgumentException("Fecha no valida: " + value, ex);
		}
	}
}
