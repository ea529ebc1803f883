/*
 * Renders a plan table whose column 0 holds Subsystem values, painted yellow when principales
 * contains them. Other columns turn green when they hold a value: a TreePlanMonthCell needs
 * positive total hours, and any other non-null value is always green. Passing false to the
 * superclass ignores selection, so each cell shows only the row stripe or these highlights.
 */
package cl.cgs.opm.ide.tables.renderer;

import cl.cgs.opm.ide.tables.treecell.TreePlanMonthCell;
import cl.cgs.rmes.common.Subsystem;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PlanPrincipalCellRenderer extends DefaultTableCellRenderer{

	private final List<Subsystem> principales;

	public PlanPrincipalCellRenderer(List<Subsystem> principales) {
		this.principales=principales;
	}

	public Component getTableCellRendererComponent(JTable table, 
			Object value, boolean isSelected, boolean hasFocus, int row, int column) {

		Component comp = super.getTableCellRendererComponent(table, value, 
				false, hasFocus, row, column);
		Color color; 
		if (row%2 == 0) {
			color = Color.WHITE;
		} else {
			color = new Color(240, 240, 240);
		}	
		if(column==0) {
			System.out.println("Row: "+row+" col: "+column+" value: "+value+" principales: "+principales);
			// Column 0 values must be Subsystem instances, or this cast throws.
			Subsystem ss = (Subsystem) value;;
			if(principales.contains(ss)) {
				color = Color.YELLOW;
			}
			comp.setBackground(color);
		}
		else {
			if(value!=null) {
				if(value instanceof TreePlanMonthCell) {
					if(((TreePlanMonthCell)value).getHorasTotales()>0) {
						color = Color.GREEN;
					}
				}
				else {
					color = Color.GREEN;
				}
			}
		}
		// For column 0 this repeats the same colour. For other columns it is the only call that
		// applies the stripe or green.
		comp.setBackground(color);
		return comp;

	}
}
