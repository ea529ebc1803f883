/*
 * Shows numbers as whole values and parses edited text into an Integer.
 */
package cl.cgs.rmes.ide.cell.formatter;

import java.text.ParseException;

import javax.swing.SwingConstants;

/**
 * Formatea celdas de numeros enteros, alineados a la derecha por defecto. Null shows as "-".
 */
public class IntegerCellFormatter extends ADataCellFormatter {

    public IntegerCellFormatter() {
        this(SwingConstants.RIGHT);
    }

    public IntegerCellFormatter(int alignment) {
        this.alignment = alignment;
    }

    @Override
    public String format(Object value) {
        if (value == null) {
            return "-";
        }
        if (value instanceof Number) {
            // Any Number is truncated through longValue: 3.9 shows as 3 and -2.5 as -2.
            return String.valueOf(((Number) value).longValue());
        }
        return value.toString();
    }

    @Override
    public Object parse(String text) throws ParseException {
        try {
            // The result is an Integer, so text beyond the int range, such as 3000000000, fails
            // even though format can show such a value.
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException | NullPointerException ex) {
            throw new ParseException("Numero entero invalido: " + text, 0);
        }
    }
}
