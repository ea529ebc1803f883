/*
 * Renders an LCCCost table cell as one opaque label, reused for every cell, whose text is the cost
 * passed through RmesNumberFormat.format(2, ...). The background follows selection and focus
 * state, and unselected propagated costs are shown light grey.
 */
package cl.cgs.lcc.data.parameters.report.cost.renderer;

import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCost;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

public class LCCCostTableRenderer implements RmesCellRenderer {
	private final JLabel label;
	private Color bgColor = null;
	private Color bgSelectColor = null;
	private Color bgFocusColor = null;
	
	public LCCCostTableRenderer() {
		label = new JLabel();
		label.setOpaque(true);
	}
	
	@Override
	public RmesCellRenderer set(String property, Object value) {
		return this;
	}

	@Override
	public RmesCellRenderer render(JTable table, Object value, boolean isSelected, boolean hasFocus) {
		LCCCost cost = (LCCCost) value;
		
		if(isSelected) {
			label.setBackground(bgSelectColor != null ? bgSelectColor : table.getSelectionBackground());
			if (hasFocus) {
				// Focus overrides the selection colour set just above, so a focused selected cell
				// shows the focus colour.
				label.setBackground(bgFocusColor != null ? bgFocusColor : FOCUS_COLOR);
			}    
	    } else { 
	    	// The propagation grey applies only to unselected cells.
	    	if (cost.isPropagada()) {
				label.setBackground(Color.LIGHT_GRAY);
			} else {
				label.setBackground(bgColor != null ? bgColor : table.getBackground());
			}
	    }
		
		label.setText(RmesNumberFormat.format(2, cost.getCost()));	
		return this;
	}

	@Override
	public Component getComponent() {
		return label;	
	}

}
