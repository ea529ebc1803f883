/*
 * Shows a RoundingModeValue by its display name, which matches its constant name. Null shows as an
 * empty string, and parse always returns null.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class RoundingModeValueUiConverter implements IConverter<RoundingModeValue> {

    @Override
    public String format(RoundingModeValue value) {
        if (value == null) {
            return "";
        }
        return value.getName();
    }

    @Override
    public RoundingModeValue parse(String str) throws ParseException {
        return null;
    }

}
