/*
 * Base calendar item style with gray fill, black text, alignment code 32 and a 12-point Roman
 * font; most styles here extend it.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Colors;
import com.mindfusion.drawing.Font;
import com.mindfusion.scheduling.model.Style;

public class BudgetStyle extends Style {

	public BudgetStyle() {
		super();
		setFillColor(Colors.Gray);
		setTextColor(Colors.Black);
		setTextAlignment(32);
		setFont(new Font("Roman", 12.0));
	}
}
