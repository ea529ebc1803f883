/*
 * Item style with a gray fill, black text, pale violet-red body and header brushes, a 12-point
 * "Roman" font and text alignment code 32.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.style;

import com.mindfusion.drawing.Brushes;
import com.mindfusion.drawing.Colors;
import com.mindfusion.drawing.Font;
import com.mindfusion.scheduling.model.Style;

public class IncompleteStyle extends Style {

    public IncompleteStyle(){
        setFillColor(Colors.Gray);
        setTextColor(Colors.Black);
        // This value is passed to the library unchanged, the same as in MPStyle and PointedStyle.
        setTextAlignment(32);
        setBrush(Brushes.PaleVioletRed);
        setHeaderBrush(Brushes.PaleVioletRed);
        setFont(new Font("Roman",12));
    }
}
