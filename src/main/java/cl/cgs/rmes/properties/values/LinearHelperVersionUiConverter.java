package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 *
 * Converts a linear help version into a string that is represented in  UI.
 *
 */
public class LinearHelperVersionUiConverter implements IConverter<LinearHelperVersion> {

    /**
     * This is a one-way converter: format gives the display name from getName(), and the text
     * cannot be read back.
     */
    @Override
    public String format(LinearHelperVersion value) {
        if (value == null) {
            return "";
        }
        return value.getName();
    }

    @Override
    public LinearHelperVersion parse(String str) throws ParseException {
    	// Parsing always returns null, whatever the input.
    	return null;
    }
}
