/*
 * Converts a LanguageValue to its constant name and back, so the persisted text is the enum name.
 * null is formatted as the empty string.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * Stores the enum constant name, and parse expects that same form.
 */
public class LanguageValueConverter implements IConverter<LanguageValue> {

    @Override
    public String format(LanguageValue value) {
        if (value == null) {
            return "";
        }
        return value.name();
    }

    @Override
    public LanguageValue parse(String str) throws ParseException {
        try {
            // Unknown names, including the empty string written for null, become a ParseException
            // at offset 0 instead of an IllegalArgumentException.
            return LanguageValue.valueOf(str);
        } catch (IllegalArgumentException e) {
            throw new ParseException(e.getMessage(), 0);
        }
    }

}
