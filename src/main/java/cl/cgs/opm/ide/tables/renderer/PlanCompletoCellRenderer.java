/*
 * Renders a full plan table with the same stripes, fonts, first-day lookup and borders as the plan
 * renderer. Each day cell is coloured by the type string of its TreePlanCompletoCell: MP green;
 * MCM, MCI and MCE red; DO cyan; DONP blue; Mix orange. Any other type gets the row stripe. Rows
 * whose model column 1 is null show only the stripe.
 */
package cl.cgs.opm.ide.tables.renderer;

import cl.cgs.opm.ide.tables.model.PlanTableModel;
import cl.cgs.opm.ide.tables.model.ResumenTableModel;
import cl.cgs.opm.ide.tables.treecell.TreePlanCompletoCell;
import cl.cgs.opm.ide.tables.treemodel.PlanTreeTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PlanCompletoCellRenderer extends DefaultTableCellRenderer {
	
	// Override the getTableCellRendererComponent method
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {

		// A model of none of the three types keeps 6, so by default day columns begin at index 5.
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
				
		if (table.getModel().getValueAt(row, 1) != null) {
			if (col >= firstDay-1) {
				if (value != null) {
					// A value whose text is "0" counts as empty and is never cast. Every other
					// non-null day value must be a TreePlanCompletoCell.
					if (value.toString().equals("0")) {
						setBackground(color);
					}else{ 				
					String tipo = ((TreePlanCompletoCell) value).getType();
					// A switch on a null String throws NullPointerException, so getType must not
					// return null.
					switch (tipo) {
					case ("MP"):
						setBackground(Color.GREEN);
						break;
					case ("MCM"):
						setBackground(Color.RED);
						break;
					case ("MCI"):
						setBackground(Color.RED);
						break;
					case ("MCE"):
						setBackground(Color.RED);
						break;
					case ("DO"):
						setBackground(Color.CYAN);
						break;
					case ("DONP"):
						setBackground(Color.BLUE);
						break;
					case ("Mix"):
						setBackground(Color.ORANGE);
						break;
					default: 
						setBackground(color);
						break;
					}
					}					
				} else {
					setBackground(color);
				}
			} else 
				setBackground(color);
		} else {
			setBackground(color);
		}

		// Selection recolours only leading columns and day cells still showing the stripe, so
		// typed cells keep their colour. For example, a selected odd-row day cell with an unknown
		// type turns from grey to yellow, while a selected MCM cell stays red.
		if (isSelected && (col < firstDay-1 || getBackground().equals(color))) {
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
