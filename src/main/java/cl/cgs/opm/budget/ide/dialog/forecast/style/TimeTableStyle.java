/*
 * Plain Style that only sets white text, without BudgetStyle's defaults.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Colors;
import com.mindfusion.scheduling.model.Style;

public class TimeTableStyle extends Style {

	public TimeTableStyle() {
		super();
		setTextColor(Colors.White);
	}

}
