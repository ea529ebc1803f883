/*
 * Converts DecimalValue to and from its constant name for storage, so TWO formats as "TWO" and
 * parses back. Null formats as an empty string, and an unknown name becomes a ParseException at
 * offset 0.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class DecimalValueConverter implements IConverter<DecimalValue> {

    @Override
    public String format(DecimalValue value) {
        if (value == null) {
            return "";
        }
        return value.name();
    }

    /**
     * Validamos el valor del parámetro
     */
    @Override
    public DecimalValue parse(String str) throws ParseException {
        try {
            return DecimalValue.valueOf(str);
        } catch (IllegalArgumentException e) {
            throw new ParseException(e.getMessage(), 0);
        }
    }

}
