/*
 * Used for display. This converter differs from StockpileVersionConverter only in format, which
 * looks up value.getName() through Keys.get instead of toString.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.historicCore.StockpileVersion;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class StockpileVersionUiConverter implements IConverter<StockpileVersion> {
	@Override
	public String format(StockpileVersion value) {
		if (null == value) {
            return "";
        } else {
        	return Keys.get(value.getName());
        }
	}

	@Override
	public StockpileVersion parse(String str) throws ParseException {
		try {
			// A null string escapes as NullPointerException, since only IllegalArgumentException
			// is converted.
			return StockpileVersion.valueOf(str);
		} catch (IllegalArgumentException e) {
			throw new ParseException(e.getMessage(), 0);
		}
	}
}
