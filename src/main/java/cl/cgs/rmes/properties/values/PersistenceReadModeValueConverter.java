/*
 * Converts read modes to and from stored text with the enum's name() and valueOf, so the text from
 * format parses back to the same constant.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * Stores the enum constant name, and parse expects that same form.
 */
public class PersistenceReadModeValueConverter implements IConverter<PersistenceReadModeValue> {

    @Override
    public String format(PersistenceReadModeValue value) {
        // A null is stored as empty text, and parse rejects that text because no constant has an
        // empty name.
        if (value == null) {
            return "";
        }
        return value.name();
    }

    @Override
    public PersistenceReadModeValue parse(String str) throws ParseException {
        try {
            return PersistenceReadModeValue.valueOf(str);
        } catch (IllegalArgumentException e) {
            // valueOf is case-sensitive, so e.g. "dom" fails here and becomes a ParseException at
            // offset 0.
            throw new ParseException(e.getMessage(), 0);
        }
    }

}
