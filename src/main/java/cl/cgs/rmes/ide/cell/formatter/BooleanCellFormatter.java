/*
 * Formats Boolean cells with configurable texts; parse trims the text and accepts either the
 * configured text or the literal true/false, ignoring case.
 */
package cl.cgs.rmes.ide.cell.formatter;

import java.text.ParseException;

import javax.swing.SwingConstants;

/**
 * Muestra un Boolean con los textos dados para verdadero y falso (por ejemplo "Si" y "No"),
 * centrado por defecto. Null shows as "-".
 */
public class BooleanCellFormatter extends ADataCellFormatter {

    private final String trueText;
    private final String falseText;

    public BooleanCellFormatter(String trueText, String falseText) {
        this(trueText, falseText, SwingConstants.CENTER);
    }

    public BooleanCellFormatter(String trueText, String falseText, int alignment) {
        this.trueText = trueText;
        this.falseText = falseText;
        this.alignment = alignment;
    }

    @Override
    public String format(Object value) {
        // A value that is not a Boolean falls back to toString, so a String value shows unchanged.
        if (value instanceof Boolean) {
            return ((Boolean) value) ? trueText : falseText;
        }
        return value == null ? "-" : value.toString();
    }

    @Override
    public Object parse(String text) throws ParseException {
        if (text != null) {
            String t = text.trim();
            // With texts "Si" and "No", both " si " and "TRUE" parse to Boolean.TRUE; the true
            // text is checked before the false one.
            if (t.equalsIgnoreCase(trueText) || t.equalsIgnoreCase("true")) {
                return Boolean.TRUE;
            }
            if (t.equalsIgnoreCase(falseText) || t.equalsIgnoreCase("false")) {
                return Boolean.FALSE;
            }
        }
        // Null, empty or unmatched text ends here, and DataCellEditor turns this exception into a
        // red border.
        throw new ParseException("Valor invalido: " + text, 0);
    }
}
