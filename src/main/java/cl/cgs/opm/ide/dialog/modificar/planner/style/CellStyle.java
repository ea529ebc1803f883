/*
 * Cell style whose four borders are all one unit wide and dark gray, built entirely in the
 * constructor.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.style;

import com.mindfusion.drawing.Colors;
import com.mindfusion.scheduling.model.Style;

public class CellStyle extends Style {

    
    public CellStyle(){
        // The top, bottom, left and right colours are set one by one, and the widths likewise, so
        // the style has no unset side.
        setBorderTopColor(Colors.DarkGray);
        setBorderBottomColor(Colors.DarkGray);
        setBorderLeftColor(Colors.DarkGray);
        setBorderRightColor(Colors.DarkGray);
        setBorderBottomWidth(1);
        setBorderLeftWidth(1);
        setBorderRightWidth(1);
        setBorderTopWidth(1);

    }
    
}
