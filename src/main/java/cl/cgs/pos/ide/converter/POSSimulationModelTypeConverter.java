/*
 * Converts simulation model types to and from text: format writes getName() and parse resolves the
 * text with valueOf.
 */
package cl.cgs.pos.ide.converter;

import cl.cgs.pos.core.main.POSSimulationModelType;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class POSSimulationModelTypeConverter implements IConverter<POSSimulationModelType> {

    @Override
    public String format(POSSimulationModelType value) {
        return value.getName();
    }

    @Override
    public POSSimulationModelType parse(String text) throws ParseException {
        try {
            return POSSimulationModelType.valueOf(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
