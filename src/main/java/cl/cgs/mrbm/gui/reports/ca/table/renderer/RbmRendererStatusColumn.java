/*
 * Renders a condition-analysis status cell as a colored circle icon with matching text color. The
 * icon and color depend on whether the cell holds the normal, altered or functional-failure
 * condition.
 */
package cl.cgs.mrbm.gui.reports.ca.table.renderer;

import cl.cgs.mrbm.module.RbmCondAnalysisConditionsEnum;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class RbmRendererStatusColumn extends DefaultTableCellRenderer {
	
	public RbmRendererStatusColumn() {
		
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		
		// The superclass sets up the text and the selection colors, and the code below then
		// overrides the foreground color.
		JLabel cell = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		
		// The cell is read back from the table instead of using value, and a non-enum value fails
		// this cast.
		RbmCondAnalysisConditionsEnum condition = (RbmCondAnalysisConditionsEnum)table.getValueAt(row, col);
		
		// The colors and icons are built again on every call to this method.
		Color colorYellow = new Color(192,169,76);
		Color colorGreen = new Color(121,171,102);		
		Color colorRed = new Color(164,50,49);
		
		ImageIcon iconYellow = new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/circle-yellow.png"));
		ImageIcon iconRed = new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/circle-red.png"));
		ImageIcon iconGreen = new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/circle-green.png"));

		// Any other value, including null, matches no branch and gets neither an icon nor a color
		// set here.
		if(condition == RbmCondAnalysisConditionsEnum.NORMAL)
		{
			cell.setIcon(iconGreen);
			cell.setForeground(colorGreen);
		}
		else if(condition == RbmCondAnalysisConditionsEnum.ALTERADO)
		{
			cell.setIcon(iconYellow);
			cell.setForeground(colorYellow);
		}
		else if(condition == RbmCondAnalysisConditionsEnum.FALLA_FUNCIONAL)
		{
			cell.setIcon(iconRed);
			cell.setForeground(colorRed);			
		}
		
		return cell;
	}
}
