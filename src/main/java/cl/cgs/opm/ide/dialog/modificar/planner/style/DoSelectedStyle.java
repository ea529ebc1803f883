/*
 * Variant of DOStyle whose only change is a lighter yellow body brush.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.style;

import com.mindfusion.drawing.Brushes;

public class DoSelectedStyle extends DOStyle {

    public DoSelectedStyle(){
        
        setBrush(Brushes.LightYellow);
    }
}
