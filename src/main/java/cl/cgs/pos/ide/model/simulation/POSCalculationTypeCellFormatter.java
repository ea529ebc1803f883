/*
 * Formats a POSCalculationType for a table cell as its toString label, aligned left unless an
 * alignment is given. parse always returns null, so this formatter does not turn typed text back
 * into a value.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;

import java.text.ParseException;

import javax.swing.SwingConstants;

public class POSCalculationTypeCellFormatter extends ADataCellFormatter
{

    public POSCalculationTypeCellFormatter()
    {
        this.alignment = SwingConstants.LEFT;
    }

    /**
     *
     * @param alignment {@code javax.swing.SwingConstants}
     */
    public POSCalculationTypeCellFormatter(int alignment)
    {
        this.alignment = alignment;
    }

    @Override
    public String format(Object value)
    {
        // Any value that is not a POSCalculationType throws ClassCastException, and null throws
        // NullPointerException at toString.
        POSCalculationType type = (POSCalculationType) value;
        return type.toString();
    }

    @Override
    public Object parse(String strValue) throws ParseException
    {
        return null;
    }
}
