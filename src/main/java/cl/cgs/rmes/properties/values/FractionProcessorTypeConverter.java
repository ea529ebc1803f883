/*
 * Converts a FractionProcessorType to its constant name and back, so persisted text does not
 * depend on the display name. null is formatted as the empty string.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * Stores the enum constant name, and parse expects that same form.
 */
public class FractionProcessorTypeConverter implements IConverter<FractionProcessorType> {

    @Override
    public String format(FractionProcessorType value) {
        if (value == null) {
            return "";
        }
        return value.name();
    }

    @Override
    public FractionProcessorType parse(String str) throws ParseException {
        try {
            // An unknown name, including the empty string written for null, makes valueOf throw
            // IllegalArgumentException. That becomes a ParseException at offset 0.
            return FractionProcessorType.valueOf(str);
        } catch (IllegalArgumentException e) {
            throw new ParseException(e.getMessage(), 0);
        }
    }

}
