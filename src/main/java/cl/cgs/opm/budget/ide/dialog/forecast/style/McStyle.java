/*
 * BudgetStyle with a red brush, dark red header brush and white text replacing black.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Brushes;
import com.mindfusion.drawing.Colors;

public class McStyle extends BudgetStyle {
	
	public McStyle() {
		super();
		setBrush(Brushes.Red);		
		setHeaderBrush(Brushes.DarkRed);
		setTextColor(Colors.White);
	}	
}
