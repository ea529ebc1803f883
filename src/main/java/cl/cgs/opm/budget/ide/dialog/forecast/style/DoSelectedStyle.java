/*
 * DoStyle variant whose brush is light yellow instead of yellow.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.style;

import com.mindfusion.drawing.Brushes;

public class DoSelectedStyle extends DoStyle {	
	
	public DoSelectedStyle() {		
		super();
		setBrush(Brushes.LightYellow);
	}
}
