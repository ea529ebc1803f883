/*
 * LCCStyle overridden with a green-yellow fill and an alice-blue to aquamarine gradient brush.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style;

import com.mindfusion.drawing.Colors;
import com.mindfusion.drawing.GradientBrush;

public class SelectedStyle extends LCCStyle {
	
	public SelectedStyle() {
		super();
		this.setFillColor(Colors.GreenYellow);
		this.setBrush(new GradientBrush(Colors.AliceBlue, Colors.Aquamarine));
	}
}
