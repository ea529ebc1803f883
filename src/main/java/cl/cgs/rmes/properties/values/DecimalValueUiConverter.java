/*
 * Formats a DecimalValue for display by looking up its display name, such as Uno, through Keys.
 * Null gives an empty string, and parse always returns null.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class DecimalValueUiConverter implements IConverter<DecimalValue> {

    @Override
    public String format(DecimalValue value) {
        if (value == null) {
            return "";
        }
        return Keys.get(value.getName());
    }

    @Override
    public DecimalValue parse(String str) throws ParseException {
        return null;
    }

}
