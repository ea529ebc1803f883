/*
 * Item style with a gray fill, black text, alignment code 32, a light blue body, a teal header and
 * a 12-point "Roman" font.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.style;

import com.mindfusion.drawing.Brushes;
import com.mindfusion.drawing.Colors;
import com.mindfusion.drawing.Font;
import com.mindfusion.scheduling.model.Style;

public class PointedStyle extends Style{
    
    public PointedStyle(){
        setFillColor(Colors.Gray);
        setTextColor(Colors.Black);
        setTextAlignment(32);
        setBrush(Brushes.LightBlue);
        setHeaderBrush(Brushes.Teal);
        setFont(new Font("Roman",12));
        
    }
}
