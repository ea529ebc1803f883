/*
 * Renders a plan table with alternating white and light-grey rows and a bold first column.
 * Disponibilidad rows get blue text in the day columns. A day cell turns green when its
 * TreePlanCell has stopped hours. The first day index comes from whichever of three model types
 * the table uses. Selection turns non-green cells yellow. Borders draw grey lines between day
 * cells and black edges chosen by row and column name.
 */
package cl.cgs.opm.ide.tables.renderer;

import cl.cgs.opm.ide.tables.model.PlanTableModel;
import cl.cgs.opm.ide.tables.model.ResumenTableModel;
import cl.cgs.opm.ide.tables.treecell.TreePlanCell;
import cl.cgs.opm.ide.tables.treemodel.PlanTreeTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PlanCellRenderer extends DefaultTableCellRenderer {
	
	// Override the getTableCellRendererComponent method
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {

		// A model of none of the three types keeps 6. Day columns start at firstDay-1, so by
		// default they begin at index 5.
		int firstDay = 6;
		if (table.getModel() instanceof PlanTableModel) {
			firstDay = PlanTableModel.FIRST_DAY;
		}
		if (table.getModel() instanceof ResumenTableModel) {
			firstDay = ResumenTableModel.FIRST_DAY;
		}
		if (table.getModel() instanceof PlanTreeTableModel) {
			firstDay = PlanTreeTableModel.FIRST_DAY;
		}		
		
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);

		String head = table.getModel().getValueAt(row, 0).toString();
		String font = getFont().getName();		
		
		Color color; 
			
		if (row%2 == 0) {
			color = Color.WHITE;
		} else {
			color = new Color(240, 240, 240);
		}

		if (col == 0) {
			setFont(new Font(font, Font.BOLD, 14));
		}
		
		if (col >= firstDay-1 && !PlanTableModel.isNumeric(table.getColumnName(col))) {
		}
		
		if (head.contains("Disponibilidad") && col >= firstDay-1) {
			setForeground(new Color(0,	0,	255));
		} else {
			setForeground(new Color(0,	0,	0));				
		}
				
		// When a row's column 1 is null in the model, that row shows only its stripe colour in
		// every column.
		if (table.getModel().getValueAt(row, 1) != null) {
			if (col >= firstDay-1) {
				if (value != null) {
					// Non-null day values must be TreePlanCell instances. Any positive stopped
					// hours for that day turn the cell green.
					if (((TreePlanCell) value).getHorasDelDiaDetenido()>0) {
						setBackground(Color.GREEN);
					} else {
						setBackground(color);
					}					
				} else {
					setBackground(color);
				}
			} else 
				setBackground(color);
		} else {
			setBackground(color);
		}

		// A selected green day cell stays green. Selected leading columns and other selected day
		// cells turn yellow.
		if (isSelected && (col < firstDay-1 || !getBackground().equals(Color.GREEN))) {
			setBackground(Color.YELLOW);				
		}
		
		// The checks run in order, so a day column always gets the grey top-left line, whatever
		// its row or column name.
		if(col >=firstDay -1) {
			setBorder(BorderFactory.createMatteBorder(1, 1, 0, 0, Color.GRAY));
		}else  if (table.getValueAt(row, 0).toString().contains("Disponibilidad")) {
			setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.BLACK));
		}else if(table.getValueAt(row, 0).toString().contains("Detencion")) {
			setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.BLACK));
		}else if(table.getColumnName(col).contains("Frecuencia")) {
			setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.BLACK));
		}else if(table.getColumnName(col).contains("Duración")) {
			setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, Color.BLACK));
		}else {
			setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.BLACK));
		}

		return this;
	}

}
