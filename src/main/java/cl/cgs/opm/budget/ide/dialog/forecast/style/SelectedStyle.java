/*
 * BudgetStyle with a green-yellow fill and a brush fading from alice blue to aquamarine.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Colors;
import com.mindfusion.drawing.GradientBrush;

public class SelectedStyle extends BudgetStyle {

	public SelectedStyle() {
		super();
		setFillColor(Colors.GreenYellow);
		// The brush is built once per style instance.
		GradientBrush gradientBrush = new GradientBrush(Colors.AliceBlue,
				Colors.Aquamarine);
		setBrush(gradientBrush);
	}
}
