/*
 * LCCStyle with a green body brush, set as the selected style of isMp appointments.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style;

import com.mindfusion.drawing.Brushes;

public class MpSelectedStyle extends LCCStyle {
	
	public MpSelectedStyle() {
		super();
		this.setBrush(Brushes.Green);
	}
}
