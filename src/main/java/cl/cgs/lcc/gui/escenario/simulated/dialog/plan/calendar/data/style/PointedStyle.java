/*
 * LCCStyle with a light blue body brush and a teal header brush.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style;

import com.mindfusion.drawing.Brushes;

public class PointedStyle extends LCCStyle {

	public PointedStyle() {
		super();
		this.setBrush(Brushes.LightBlue);
		this.setHeaderBrush(Brushes.Teal);
	}

}
