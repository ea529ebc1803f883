/*
 * BudgetStyle with a yellow brush and a yellow-green header brush.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Brushes;

public class DoStyle extends BudgetStyle {

	public DoStyle() {
		super();
		setBrush(Brushes.Yellow);
		setHeaderBrush(Brushes.YellowGreen);
	}	
}
