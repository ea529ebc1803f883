/*
 * Table cell formatter that shows a POSYears value through its toString, aligned left by default
 * or with the alignment given. parse returns null whatever text it receives.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;

import java.text.ParseException;

import javax.swing.SwingConstants;

public class POSYearsCellFormatter extends ADataCellFormatter
{

    public POSYearsCellFormatter()
    {
        this.alignment = SwingConstants.LEFT;
    }

    public POSYearsCellFormatter(int alignment)
    {
        this.alignment = alignment;
    }

    @Override
    public String format(Object value)
    {
        // The value must be a POSYears; any other type throws ClassCastException, and null throws
        // at toString.
        POSYears years = (POSYears) value;
        return years.toString();
    }

    @Override
    public Object parse(String strValue) throws ParseException
    {
        return null;
    }
}
