/*
 * DoStyle variant with a light yellow body brush, set as the selected style of isDo appointments.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style;

import com.mindfusion.drawing.Brushes;

public class DoSelectedStyle extends DoStyle {

	public DoSelectedStyle() {
		super();
		this.setBrush(Brushes.LightYellow);
	}
}
