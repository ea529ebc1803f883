/*
 * Formats a FractionProcessorType with its getName text for display, and null as the empty string.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class FractionProcessorTypeUiConverter implements IConverter<FractionProcessorType> {

    @Override
    public String format(FractionProcessorType value) {
        if (value == null) {
            return "";
        }
        return value.getName();
    }

    @Override
    public FractionProcessorType parse(String str) throws ParseException {
        return null;
    }

}
