/*
 * McStyle variant whose brush becomes dark red, matching its header brush.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Brushes;

public class McSelectedStyle extends McStyle {

	public McSelectedStyle() {
		super();
		setBrush(Brushes.DarkRed);
	}
}
