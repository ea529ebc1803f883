/*
 * Style for selected elements, with a green-yellow fill and a gradient brush running from alice
 * blue to aquamarine.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.style;

import com.mindfusion.drawing.Colors;
import com.mindfusion.drawing.GradientBrush;
import com.mindfusion.scheduling.model.Style;

public class SelectedStyle extends Style {

    public SelectedStyle(){
        setFillColor(Colors.GreenYellow);
        setBrush(new GradientBrush(Colors.AliceBlue,Colors.Aquamarine));
        
    }
}
