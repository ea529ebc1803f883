/*
 * Adds a dark gray border of width 1 on all four sides to the BudgetStyle defaults.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Colors;

public class CellStyle extends BudgetStyle {
	
    /**
     * Java runs the BudgetStyle constructor implicitly before these border settings.
     */
    public CellStyle() {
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
