/*
 * Converts DistFitterOption to and from its constant name: null formats as an empty string, and
 * unknown or empty text parses to null instead of throwing.
 */
package cl.cgs.rmes.imported.fitter;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class DistFitterOptionConverter implements IConverter<DistFitterOption> {

	@Override
	public String format(DistFitterOption value) {
		if (value == null) {
			return "";
		}
		return value.name();
	}

	@Override
	public DistFitterOption parse(String value) throws ParseException {
		return DistFitterOption.parse(value);
	}

}
