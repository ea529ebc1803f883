/*
 * Formats LinearHelperV4Mode values as their getName() text, unlike the enum-name converter, and
 * turns null into an empty string.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.historicCore.LinearHelperV4Mode;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class LinearHelperV4ModeUiConverter implements IConverter<LinearHelperV4Mode> {

	public String format(LinearHelperV4Mode value) {
		if (value == null) return "";
		return value.getName();
	}

	public LinearHelperV4Mode parse(String text) throws ParseException {
		return null;
	}

}
