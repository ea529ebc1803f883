/*
 * LCCStyle with a yellow body brush and a yellow-green header brush.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style;

import com.mindfusion.drawing.Brushes;

public class DoStyle extends LCCStyle {

	public DoStyle() {
		super();
		this.setBrush(Brushes.Yellow);
		this.setHeaderBrush(Brushes.YellowGreen);
	}
}
