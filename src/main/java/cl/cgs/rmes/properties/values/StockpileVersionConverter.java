/*
 * Converts StockpileVersion to and from strings. format turns null into an empty string and
 * otherwise looks up the constant's toString through Keys.get. parse expects an exact constant
 * name.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.historicCore.StockpileVersion;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * Contiene la logica de conversion entre StockpileVersion y String.
 */
public class StockpileVersionConverter implements IConverter<StockpileVersion> {
	@Override
	public String format(StockpileVersion value) {
		if (null == value) {
            return "";
        } else {
            return Keys.get(value.toString());
        }
	}

	@Override
	public StockpileVersion parse(String str) throws ParseException {
		try {
			// valueOf(null) throws NullPointerException, which this catch does not turn into a
			// ParseException.
			return StockpileVersion.valueOf(str);
		} catch (IllegalArgumentException e) {
			// Turns an unknown name into a checked ParseException at offset 0.
			throw new ParseException(e.getMessage(), 0);
		}
	}
}
