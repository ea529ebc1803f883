/*
 * Base style for every style in this package: gray fill, black text, text alignment code 32 and a
 * Roman font of size 12.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style;

import com.mindfusion.drawing.Colors;
import com.mindfusion.drawing.Font;
import com.mindfusion.scheduling.model.Style;

public class LCCStyle extends Style {

	public LCCStyle() {
		super();
		this.setFillColor(Colors.Gray);
		this.setTextColor(Colors.Black);
		this.setTextAlignment(32);
		this.setFont(new Font("Roman", 12.0));
	}
	
}
