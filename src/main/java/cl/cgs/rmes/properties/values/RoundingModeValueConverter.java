/*
 * Stores a RoundingModeValue as its constant name, such as HALF_UP, and parses it back with
 * valueOf. Null formats as an empty string, and an unknown name becomes a ParseException at offset
 * 0.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class RoundingModeValueConverter implements IConverter<RoundingModeValue> {

    @Override
    public String format(RoundingModeValue value) {
        if (value == null) {
            return "";
        }
        return value.name();
    }

    @Override
    public RoundingModeValue parse(String str) throws ParseException {
        try {
            return RoundingModeValue.valueOf(str);
        } catch (IllegalArgumentException e) {
            throw new ParseException(e.getMessage(), 0);
        }
    }

}
