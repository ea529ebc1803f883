/*
 * Variant of MPStyle whose body brush is set to green, the same colour as its header.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.style;

import com.mindfusion.drawing.Brushes;

public class MpSelectedStyle extends MPStyle {

    public MpSelectedStyle(){
        
        setBrush(Brushes.Green);
    }
}
