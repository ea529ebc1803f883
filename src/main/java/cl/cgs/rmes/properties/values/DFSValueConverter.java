/*
 * Converts a DFSValue to its constant name and back, so persisted text does not depend on the
 * display name. null is formatted as the empty string.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * Stores the enum constant name, and parse expects that same form.
 */
public class DFSValueConverter implements IConverter<DFSValue> {

    @Override
    public String format(DFSValue value) {
        if (value == null) {
            return "";
        }
        return value.name();
    }

    @Override
    public DFSValue parse(String str) throws ParseException {
        try {
            // valueOf throws IllegalArgumentException for an unknown name, including the empty
            // string written for null. That is rethrown as a ParseException at offset 0.
            return DFSValue.valueOf(str);
        } catch (IllegalArgumentException e) {
            throw new ParseException(e.getMessage(), 0);
        }
    }

}
