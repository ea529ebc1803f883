/*
 * Shows a JackKnifeCategory in a cell as its translated symbol; parsing text back into a category
 * is not supported and always throws.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;
import cl.cgs.rmes.utilities.RmesRuntimeException;

import java.text.ParseException;

public class JackKnifeCategoryFormatter extends ADataCellFormatter{

    @Override
    public String format(Object value) {
        // A value that is not a JackKnifeCategory causes a ClassCastException, and a null value
        // causes a NullPointerException.
        return ((JackKnifeCategory) value).getSymbol();
    }
  
    @Override
    public Object parse(String strValue) throws ParseException {
        throw new RmesRuntimeException("No diponible");
    }

}
