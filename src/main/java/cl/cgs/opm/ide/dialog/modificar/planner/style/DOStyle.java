/*
 * Item style using a gray fill, black text, a yellow body brush, a yellow-green header and a
 * 12-point "Roman" font.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.style;

import com.mindfusion.drawing.Brushes;
import com.mindfusion.drawing.Colors;
import com.mindfusion.drawing.Font;
import com.mindfusion.scheduling.model.Style;

public class DOStyle extends Style {

    public DOStyle(){
        setFillColor(Colors.Gray);
        setTextColor(Colors.Black);
        setBrush(Brushes.Yellow);
        setHeaderBrush(Brushes.YellowGreen);
        setFont(new Font("Roman",12));
    }
}
