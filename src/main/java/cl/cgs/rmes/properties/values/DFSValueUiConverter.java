/*
 * Formats a DFSValue with its display name, which includes a sample number, for showing to the
 * user. null shows as empty text.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class DFSValueUiConverter implements IConverter<DFSValue> {

    @Override
    public String format(DFSValue value) {
        if (value == null) {
            return "";
        }
        return value.getName();
    }

    @Override
    public DFSValue parse(String str) throws ParseException {
        return null;
    }

}
