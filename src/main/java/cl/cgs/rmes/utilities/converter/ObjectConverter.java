package cl.cgs.rmes.utilities.converter;

import java.text.ParseException;

/**
 * Muestra cualquier objeto con su toString; el texto leido se devuelve tal cual.
 */
public class ObjectConverter extends AConverter<Object> {

    @Override
    public String format(Object value) {
        if (value == null) {
            return getNullString();
        }
        return value.toString();
    }

    @Override
    public Object parse(String str) throws ParseException {
        // The text itself is returned, so reading back a formatted value gives a String, not the
        // original object.
        return str;
    }
}
