/*
 * Cell style with the LCCStyle defaults plus a dark gray border of width 1 on all four sides.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style;

import com.mindfusion.drawing.Colors;

public class CellStyle extends LCCStyle {

	public CellStyle() {
		super();
		this.setBorderTopColor(Colors.DarkGray);
		this.setBorderBottomColor(Colors.DarkGray);
		this.setBorderLeftColor(Colors.DarkGray);
		this.setBorderRightColor(Colors.DarkGray);
		this.setBorderBottomWidth(1);
		this.setBorderLeftWidth(1);
		this.setBorderRightWidth(1);
		this.setBorderTopWidth(1);
	}
}
