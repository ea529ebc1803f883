/*
 * Shows a tendency value as an up, flat or down arrow icon chosen by its sign, with no text.
 */
package cl.cgs.mrbm.gui.reports.ca.table.renderer;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Render the tendency result with a icon on it
 */
public class TendencyColumnCellRenderer extends DefaultTableCellRenderer {
	
	private static final PluginLogger log = PluginServices.getLogger(TendencyColumnCellRenderer.class.getSimpleName());

	public TendencyColumnCellRenderer() {
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		
		JLabel cell = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		
		// The cell must hold a non-null Double, since unboxing a null throws a
		// NullPointerException.
		double tendency = (Double)table.getValueAt(row, col);
		
		String iconPath = "/cl/cgs/mrbm/gui/icons/tendency_";
		
		// For example, a tendency of 0.5 picks tendency_up.png, and -0.2 picks tendency_down.png.
		// A NaN matches none of the three checks, so the path is left as the bare prefix.
		if(tendency>0){
			iconPath = iconPath.concat("up.png");
		}
		
		if(tendency==0){
			iconPath = iconPath.concat("center.png");
		}
		
		if(tendency<0){
			iconPath = iconPath.concat("down.png");
		}
		
		ImageIcon iconTendency = new ImageIcon(getClass().getResource(iconPath));

		cell.setIcon(iconTendency);
		// The text is cleared so that only the icon is shown, not the number.
		cell.setText("");
		
		return cell;
	}
}
