/*
 * Converts a Double to and from Java's own decimal text, ignoring locale and user decimals: 1234.5
 * gives "1234.5" and 1.0E7 gives "1.0E7". Blank text parses to null.
 */
package cl.cgs.rmes.utilities.converter;

import java.text.ParseException;

/**
 * Double en su forma plana (Double.toString / Double.parseDouble), para guardar valores.
 */
public class DoubleConverter extends AConverter<Double> {

    @Override
    public String format(Double value) {
        if (value == null) {
            return getNullString();
        }
        return Double.toString(value);
    }

    @Override
    public Double parse(String str) throws ParseException {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            // The bad text becomes the exception message, with error offset 0.
            throw new ParseException(str, 0);
        }
    }
}
