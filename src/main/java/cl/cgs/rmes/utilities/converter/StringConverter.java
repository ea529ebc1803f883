/*
 * Passes strings through unchanged in both directions; only a null value is replaced, by the null
 * text inherited from AConverter.
 */
package cl.cgs.rmes.utilities.converter;

import java.text.ParseException;

public class StringConverter extends AConverter<String> {

    @Override
    public String format(String value) {
        if (value == null) {
            return getNullString();
        }
        return value;
    }

    @Override
    public String parse(String str) throws ParseException {
        return str;
    }
}
