/*
 * Formats Date cell values with a supplied SimpleDateFormat and parses edited text back with the
 * same pattern.
 */
package cl.cgs.rmes.ide.cell.formatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.SwingConstants;

/**
 * Formatea celdas de fecha con el formato dado, centradas por defecto. Null shows as "-".
 */
public class DateCellFormatter extends ADataCellFormatter {

    private final SimpleDateFormat dateFormat;

    public DateCellFormatter(SimpleDateFormat dateFormat) {
        this(dateFormat, SwingConstants.CENTER);
    }

    public DateCellFormatter(SimpleDateFormat dateFormat, int alignment) {
        this.dateFormat = dateFormat;
        this.alignment = alignment;
    }

    @Override
    public String format(Object value) {
        if (value == null) {
            return "-";
        }
        if (value instanceof Date) {
            // SimpleDateFormat keeps mutable state and its instance can be shared
            // (DateCellManager's default passes a DateFormatRmes field), so every use locks on it.
            synchronized (dateFormat) {
                return dateFormat.format((Date) value);
            }
        }
        return value.toString();
    }

    @Override
    public Object parse(String text) throws ParseException {
        synchronized (dateFormat) {
            // Text that the pattern cannot read throws ParseException, which DataCellEditor
            // reports with a red border.
            return dateFormat.parse(text);
        }
    }
}
