/*
 * Converts costs to and from text: format casts the value to LCCCost and prints its cost with two
 * decimals, while parse hands the text to the same two-decimal number format.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.production;

import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCost;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class LCCCostConverter implements IConverter{

    @Override
    public String format(Object sourceValue) {
        LCCCost costo = (LCCCost) sourceValue;
        return RmesNumberFormat.format(2, costo.getCost());
    }

    @Override
    public Object parse(String cad) throws ParseException {
        return RmesNumberFormat.parse(2, cad);
    }

}
