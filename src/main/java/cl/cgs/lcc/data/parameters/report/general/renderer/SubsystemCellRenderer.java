/*
 * Renders a Subsystem cell as one opaque label, reused for every cell, that shows the subsystem's
 * name and is coloured by selection and focus state.
 */
package cl.cgs.lcc.data.parameters.report.general.renderer;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

public class SubsystemCellRenderer implements RmesCellRenderer {
	private final JLabel label;
	private Color bgColor = null;
	private Color bgSelectColor = null;
	private Color bgFocusColor = null;

	public SubsystemCellRenderer() {
		label = new JLabel();
		label.setOpaque(true);
	}

	@Override
	public RmesCellRenderer set(String property, Object value) {
		return this;
	}

	@Override
	public RmesCellRenderer render(JTable table, Object value, boolean isSelected, boolean hasFocus) {
		Subsystem ss = (Subsystem) value;
		// The text is set before the colours. The value must be a Subsystem, or the cast above
		// throws ClassCastException.
		label.setText(ss.getName());
		
		if (isSelected) {
			label.setBackground(bgSelectColor != null ? bgSelectColor : table.getSelectionBackground());
			if (hasFocus) {
				// A focused selected cell takes the focus colour over the selection colour.
				label.setBackground(bgFocusColor != null ? bgFocusColor : FOCUS_COLOR);
			}
		} else {
			label.setBackground(bgColor != null ? bgColor : table.getBackground());
		}
		return this;
	}

	@Override
	public Component getComponent() {
		return label;
	}

}
