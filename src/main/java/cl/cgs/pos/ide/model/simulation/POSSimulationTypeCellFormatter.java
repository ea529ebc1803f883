/*
 * Table cell formatter that shows a simulation type by its toString label, aligned left by default
 * or with the alignment given. parse returns null whatever text it receives.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;

import java.text.ParseException;

import javax.swing.SwingConstants;

public class POSSimulationTypeCellFormatter extends ADataCellFormatter
{

    public POSSimulationTypeCellFormatter()
    {
        this.alignment = SwingConstants.LEFT;
    }

    public POSSimulationTypeCellFormatter(int alignment)
    {
        this.alignment = alignment;
    }

    @Override
    public String format(Object value)
    {
        // The value must be a POSSimulationType; any other type throws ClassCastException, and
        // null throws at toString.
        POSSimulationType type = (POSSimulationType) value;
        return type.toString();
    }

    @Override
    public Object parse(String strValue) throws ParseException
    {
        return null;
    }
}
