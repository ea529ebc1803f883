/*
 * Repeats BudgetStyle's fill, text color, alignment and font without extending it, then paints
 * brush and header pale violet-red.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Brushes;
import com.mindfusion.drawing.Colors;
import com.mindfusion.drawing.Font;
import com.mindfusion.scheduling.model.Style;

public class IncompleteStyle extends Style {

	/**
	 * Changes to BudgetStyle do not reach this class, so shared settings must be edited in both.
	 */
	public IncompleteStyle() {
		super();
		setFillColor(Colors.Gray);
		setTextColor(Colors.Black);
		setTextAlignment(32);
		setBrush(Brushes.PaleVioletRed);
		setHeaderBrush(Brushes.PaleVioletRed);		
		setFont(new Font("Roman", 12.0));
	}

}
