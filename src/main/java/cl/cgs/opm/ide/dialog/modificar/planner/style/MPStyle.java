/*
 * Item style with a gray fill, black text, alignment code 32, a green-yellow body, a green header
 * and a 12-point "Roman" font.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.style;

import com.mindfusion.drawing.Brushes;
import com.mindfusion.drawing.Colors;
import com.mindfusion.drawing.Font;
import com.mindfusion.scheduling.model.Style;

public class MPStyle extends Style {

    public MPStyle(){
        setFillColor(Colors.Gray);
        setTextColor(Colors.Black);
        setTextAlignment(32);
        setBrush(Brushes.GreenYellow);
        setHeaderBrush(Brushes.Green);
        setFont(new Font("Roman",12));
    }
}
