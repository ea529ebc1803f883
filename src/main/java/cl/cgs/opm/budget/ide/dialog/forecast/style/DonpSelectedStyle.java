/*
 * DONPStyle variant whose brush turns blue-violet, matching its header brush.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Brushes;

public class DonpSelectedStyle extends DONPStyle {	
	
	public DonpSelectedStyle() {
		super();
		setBrush(Brushes.BlueViolet);
	}
}
