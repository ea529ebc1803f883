/*
 * BudgetStyle with a blue brush, blue-violet header brush and white text replacing black.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Brushes;
import com.mindfusion.drawing.Colors;

public class DONPStyle extends BudgetStyle {

	public DONPStyle() {
		super();
		setBrush(Brushes.Blue);
		setHeaderBrush(Brushes.BlueViolet);
		setTextColor(Colors.White);
		
	}	
}
