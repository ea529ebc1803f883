/*
 * BudgetStyle with a light blue brush and a teal header brush.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Brushes;

public class PointedStyle extends BudgetStyle {

	public PointedStyle() {
		super();
		setBrush(Brushes.LightBlue);
		setHeaderBrush(Brushes.Teal);
	}
}
