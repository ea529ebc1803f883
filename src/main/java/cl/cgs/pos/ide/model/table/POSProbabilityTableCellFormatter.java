/*
 * Cell formatter that converts probabilities to and from text. It always uses three decimals and
 * the configured decimal separator, with no percent mode.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;
import cl.cgs.rmes.properties.Configuration;

import java.text.ParseException;

public class POSProbabilityTableCellFormatter extends ADataCellFormatter {

    @Override
    public String format(Object value) {
        // The value must be a Probability, or the cast throws.
        Probability pValue = (Probability) value;
        char ds = Configuration.getInstance().getDecimalSeparator();
        return Probability.format(pValue, 3, ds);
    }

    @Override
    public Object parse(String strValue) throws ParseException {
        char ds = Configuration.getInstance().getDecimalSeparator();
        // Parse errors reach the caller as ParseException instead of being caught.
        return Probability.parse(strValue, 3, ds);
    }
}
