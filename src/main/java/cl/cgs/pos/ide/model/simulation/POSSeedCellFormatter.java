/*
 * Shows a POSSeed in a table cell as its toString() text, which is the active flag and the seed
 * value in brackets. parse() always returns null, and the default alignment is left.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;

import java.text.ParseException;
import javax.swing.SwingConstants;

public class POSSeedCellFormatter extends ADataCellFormatter {

    public POSSeedCellFormatter() {
        this.alignment = SwingConstants.LEFT;
    }

    public POSSeedCellFormatter(int alignment) {
        this.alignment = alignment;
    }

    @Override
    public String format(Object value) {
        POSSeed seed = (POSSeed) value;
        return seed.toString();
    }

    @Override
    public Object parse(String strValue) throws ParseException {
        return null;
    }
}
