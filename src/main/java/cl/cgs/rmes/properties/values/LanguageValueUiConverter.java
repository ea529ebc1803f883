/*
 * Formats a LanguageValue for display with its geName text, and null as the empty string.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class LanguageValueUiConverter implements IConverter<LanguageValue> {

    @Override
    public String format(LanguageValue value) {
        if (value == null) {
            return "";
        }
        return value.geName();
    }

    @Override
    public LanguageValue parse(String str) throws ParseException {
        return null;
    }

}
