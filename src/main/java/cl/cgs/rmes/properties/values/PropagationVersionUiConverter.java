/*
 * Formats PropagationVersion for display with getName instead of the constant name, so its text is
 * meant to be shown, not read back.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class PropagationVersionUiConverter implements IConverter<PropagationVersion> {

    @Override
    public String format(PropagationVersion value) {
        if (value == null) {
            // Null shows as empty text.
            return "";
        }
        return value.getName();
    }

    @Override
    public PropagationVersion parse(String str) throws ParseException {
        return null;
    }

}
