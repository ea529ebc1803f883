/*
 * LCCStyle with a green-yellow body brush and a green header brush.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style;

import com.mindfusion.drawing.Brushes;

public class MPStyle extends LCCStyle {

	public MPStyle() {
		super();
		this.setBrush(Brushes.GreenYellow);
		this.setHeaderBrush(Brushes.Green);
	}
}
