/*
 * Converts PropagationVersion values to and from stored text with name() and valueOf, so the text
 * from format parses back to the same constant.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * Stores the enum constant name, and parse expects that same form.
 */
public class PropagationVersionConverter implements IConverter<PropagationVersion> {

    @Override
    public String format(PropagationVersion value) {
        // A null is stored as empty text, which parse then rejects with a ParseException.
        if (value == null) {
            return "";
        }
        return value.name();
    }

    @Override
    public PropagationVersion parse(String str) throws ParseException {
        try {
            return PropagationVersion.valueOf(str);
        } catch (IllegalArgumentException e) {
            // An unknown name is rethrown as the checked ParseException that IConverter declares,
            // with offset 0.
            throw new ParseException(e.getMessage(), 0);
        }
    }

}
