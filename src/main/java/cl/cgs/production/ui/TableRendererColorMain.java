package cl.cgs.production.ui;

import cl.cgs.production.ui.model.ProductionTableModel;
import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Horizontal counterpart of TableRendererColor: periods run along columns, so row 3 is
 * value-coloured and rows 4 and 5 are compared with goals indexed by column.
 */
public class TableRendererColorMain extends JLabel implements TableCellRenderer {
	
	static transient PluginLogger logger = PluginServices.getLogger(TableRendererColor.class.getName());
	
	//colores para mostrar si se obtiene una produccion mayor o menor a la meta.
	private static Color colorUnder = Color.red;
	private static Color colorAbove = Color.green;
	private static Color colorForeground = new Color(240, 240, 240);
	

	// la tabla tiene un modelo diferente
	private Double[] goalsAvailData;
	private Double[] goalsUsageData;
	
	protected ITableLayer layer;
	/**
	 * The table model.
	 */
	private ProductionTableModel model;
	
	public TableRendererColorMain(ProductionTableModel model) {
		this.model = model;
		goalsAvailData  = this.model.getGoalsAvailData();
		goalsUsageData  = this.model.getGoalsUsageData();
		layer = this.model.getProductionLayer();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The table's model must be a ProductionTableModel; the cast throws ClassCastException
		// otherwise.
		ProductionTableModel model = (ProductionTableModel)table.getModel();
		
		int colShift = ProductionTableModel.COLUMN_SHIFT;
		
		ICellManager manager = layer.getCellManagerAt(row, column);
		TableCellRenderer renderer = manager.getTableCellRenderer();
		Component c = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		Color color = TableUtilities.getColor(table, row, column, isSelected, hasFocus);
		Color colorf = table.getForeground();
		
		// Column 0 is skipped in rows 3 to 5; a non-null value below 1 in row 3 gets the under
		// colour as foreground.
		if (row == 3 && column > 0) {
			Double valueDouble = (Double) value;
			if (valueDouble == null || valueDouble.doubleValue() == Double.NaN) {
				valueDouble = 0.0;
			} else {
				setOpaque(true);
				if (valueDouble < 1) {
					c.setForeground(colorUnder);
				} else {
					c.setForeground(colorf);
				}
			}
		} else {
			// colorear segun el tipo de casilla?
			c.setForeground(colorf);
		}
		
		if (this.model.hasGoals()) {
			if ((row == 4 || row == 5)) {
				if (column > 0) {
					Double valueDouble = (Double) value;
					setOpaque(true);
					switch (row) {
					// coloreamos la casilla segun si se logro la meta de disponibilidad.
					case 4: {
						// The goal arrays are indexed by column minus COLUMN_SHIFT and must have
						// an entry for every column after 0.
						Double goal = goalsAvailData[column - colShift];
						if (goal != null && valueDouble != null) {
				    		// A value equal to the goal counts as reached; a null cell keeps
				    		// the default colour.
				    		color = valueDouble < goal ? colorUnder : colorAbove; 
						}
						break;
					}
					// coloreamos la casilla segun si se logro la meta de utilizacion.
					case 5: {
						Double goal = goalsUsageData[column - colShift];
						if (goal != null && valueDouble != null) {
				    		color = valueDouble < goal ? colorUnder : colorAbove; 
						}
						break;
					}
					}
				}
			}
		}
		
		// The background is always set, so no colour carries over from a previous cell.
		c.setBackground(color);
		return c;
	}
	
}
