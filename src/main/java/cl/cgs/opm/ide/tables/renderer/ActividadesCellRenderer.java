/*
 * Renders an activities table in alternating white and light-grey rows. Columns before the first
 * day column get bold 14-point black text on the row stripe. A day column turns green when its
 * integer value is positive; otherwise it shows the row stripe, or yellow when the row is
 * selected.
 */
package cl.cgs.opm.ide.tables.renderer;

import cl.cgs.opm.ide.tables.model.PlanTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ActividadesCellRenderer extends DefaultTableCellRenderer {
	
	// Override the getTableCellRendererComponent method
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {

		// Columns at index firstDay and above are treated as day columns, with firstDay set one
		// below the model's FIRST_DAY.
		int firstDay = PlanTableModel.FIRST_DAY -1;
		String font = getFont().getName();		

		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		
		Color color; 
		
		
		if (row%2 == 0) {
			color = Color.WHITE;
		} else {
			color = new Color(240, 240, 240);
		}

		if (isSelected && (col < firstDay-1 || !getBackground().equals(Color.GREEN))) {
			setBackground(Color.YELLOW);
		} else {
			setBackground(color);
		}		
	
		if (col < firstDay ) {
			setForeground(Color.BLACK);
			setBackground(color);
			setFont(new Font(font, Font.BOLD, 14));
		} else {
			if ((table.getValueAt(row, col))!=null) {
				// Every non-null day cell must hold an Integer, or this cast throws.
				int total = (int) table.getValueAt(row, col);
				if (total>0) {
					setForeground(Color.BLACK);
					setBackground(Color.GREEN);
				} else {
					setForeground(new Color(0,	0,	0));		
					setBackground(isSelected ? Color.YELLOW : color);
				}
			} else {
				setForeground(new Color(0,	0,	0));		
				setBackground(isSelected ? Color.YELLOW : color);
			}
		}
		return this;
	}

}
