/*
 * BudgetStyle with a green-yellow brush and a green header brush.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Brushes;

public class MPStyle extends BudgetStyle {

	public MPStyle() {
		super();
		setBrush(Brushes.GreenYellow);
		setHeaderBrush(Brushes.Green);
	}	
}
