/*
 * Formats and parses dates with one SimpleDateFormat built from the given pattern, "dd/MM/yyyy
 * HH:mm:ss" by default. A null value formats as the null text, and blank text parses to null.
 */
package cl.cgs.rmes.utilities.converter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fecha y hora como "dd/MM/yyyy HH:mm:ss".
 */
public class DateRmesConverter extends AConverter<Date> {

    private final SimpleDateFormat sdf;

    public DateRmesConverter() {
        this("dd/MM/yyyy HH:mm:ss");
    }

    public DateRmesConverter(String pattern) {
        this.sdf = new SimpleDateFormat(pattern);
        // Non-lenient parsing means an impossible value such as month 13 raises ParseException
        // instead of rolling over into the next year.
        this.sdf.setLenient(false);
    }

    @Override
    public String format(Date value) {
        if (value == null) {
            return getNullString();
        }
        return sdf.format(value);
    }

    @Override
    public Date parse(String str) throws ParseException {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        return sdf.parse(str.trim());
    }
}
