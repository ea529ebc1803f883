/*
 * Paints a cell red with a bold HTML tooltip when OPMResourcesDataLoader.failedResources has a
 * cause for it, and white with no tooltip otherwise. The table row indexes that list directly, and
 * column N reads cause index N-1.
 */
package cl.cgs.opm.ide.tables.renderer;

import cl.cgs.opm.core.elements.systems.data.resource.OPMResourcesDataLoader;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class OPMResourceFailedCellRenderer extends   DefaultTableCellRenderer {
	public OPMResourceFailedCellRenderer() {
		super();
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		Component cellComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		JComponent tooltipCell = ((JComponent) cellComponent);
		String causa="";
		// Any exception in the lookup leaves causa empty and the cell white. Column 0 asks for
		// index -1 and always ends up white.
		try {
			causa=OPMResourcesDataLoader.failedResources.get(row).getCausas()[column-1];
		}catch(Exception e) {
		}
		if(causa!="") {
			cellComponent.setBackground(new Color(255,50,50));
			tooltipCell.setToolTipText("<html><p><font color=\"black\"><b>"+causa+"</b></font></p>");
		}
		else {
			cellComponent.setBackground(Color.WHITE); 
			tooltipCell.setToolTipText(null);
		}

		return cellComponent;
    }
	}
