package cl.cgs.rdc.gui.util;

import cl.cgs.rdc.gui.models.RDCIndicatorsMainTableModel;
import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer que colorea las columnas deseadas de color gris.
 * 
 *
 */
public class TableRenderGrey extends DefaultTableCellRenderer{

	RDCIndicatorsMainTableModel model;
	protected ITableLayer layer;

	public TableRenderGrey(RDCIndicatorsMainTableModel model) {
		this.model = model;
		// The layer is read once at construction, so a layer the model swaps in later is not seen
		// by this renderer.
		this.layer = this.model.getLayer();
	}

	/**
	 * This method is called each time a cell in a column using this renderer needs to be rendered.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, 
                                                  int row, int column) {
		// Delegates to the cell's own renderer from the layer so the cell keeps its normal
		// formatting, and only the background is replaced here.
		ICellManager manager = layer.getCellManagerAt(row, column);
		TableCellRenderer renderer = manager.getTableCellRenderer();

		Component c =  renderer.getTableCellRendererComponent(table,
				value, isSelected, hasFocus, row,column);

		// The background from TableUtilities is set after delegation so it overrides whatever
		// background the delegate renderer chose.
		Color color = TableUtilities.getColor(table,row,column,isSelected,hasFocus);
		c.setBackground(color);
		return c;
	}

}
