/*
 * MPStyle variant whose brush becomes green, matching its header brush.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Brushes;

public class MpSelectedStyle extends MPStyle {

	public MpSelectedStyle() {
		super();
		setBrush(Brushes.Green);
	}
}
