/*
 * Converts LinearHelperVersion constants to and from their exact constant names, with null
 * formatted as an empty string.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 *
 * Convierte un objeto de versión de ayuda en lineas (LinearHelper).
 *
 */
public class LinearHelperVersionConverter implements IConverter<LinearHelperVersion> {

    @Override
    public String format(LinearHelperVersion value) {
        if (value == null) {
            return "";
        }
        return value.name();
    }

    @Override
    public LinearHelperVersion parse(String str) throws ParseException {
    	try {
    		// valueOf is case-sensitive, so any other spelling, or the empty string that format
    		// produces for null, becomes a ParseException at offset 0.
    		return LinearHelperVersion.valueOf(str);
    	}
    	catch (IllegalArgumentException e) {
    		throw new ParseException(e.getMessage(), 0);
    	}
    }
}
