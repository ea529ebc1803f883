package cl.cgs.production.ui;

import cl.cgs.production.ui.model.ProductionModelVertical;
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
 * Cell renderer for the vertical production table: delegates to the layer's cell renderer, then
 * recolours column 4 by value and columns 5 and 6 against the per-row goals.
 */
public class TableRendererColor extends JLabel implements TableCellRenderer {
	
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
	
	public TableRendererColor(ProductionTableModel model) {
		this.model = model;
		goalsAvailData  = this.model.getGoalsAvailData();
		goalsUsageData  = this.model.getGoalsUsageData();
		layer = this.model.getProductionLayer();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The table's model must be a ProductionModelVertical; the cast throws ClassCastException
		// otherwise.
		ProductionModelVertical model = (ProductionModelVertical)table.getModel();
		int rowShift = ProductionModelVertical.ROW_SHIFT;
		
		ICellManager manager = layer.getCellManagerAt(row, column);
		TableCellRenderer renderer = manager.getTableCellRenderer();
		Component c = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		Color color = TableUtilities.getColor(table, row, column, isSelected, hasFocus);
		Color colorf = table.getForeground();
		// In column 4 a non-null value below 1 gets the under colour as foreground; null keeps the
		// delegate's foreground.
		if (column == 4) {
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
			if ((column == 5 || column == 6)) {
				// Row 0 is never compared with a goal. Goals are indexed by row minus ROW_SHIFT,
				// so the goal arrays must cover every other row or the lookup overflows.
				if (row > 0) {
					Double valueDouble = (Double) value;
					setOpaque(true);
					switch (column) {
					// coloreamos la casilla segun si se logro la meta de disponibilidad.
					case 5: {
						Double goal = goalsAvailData[row - rowShift];
						if (goal != null && valueDouble != null) {
				    		// A null cell keeps the default colour even when a goal exists for
				    		// that row.
				    		if (valueDouble < goal) {
				    			color = colorUnder;
				    		} else {
				    			color = colorAbove;
				    		} 
						}
						break;
					}
					// coloreamos la casilla segun si se logro la meta de utilizacion.
					case 6: {
						Double goal = goalsUsageData[row - rowShift];
						if (goal != null && valueDouble != null) {
				    		if (valueDouble < goal) {
				    			color = colorUnder;
				    		} else {
				    			color = colorAbove;
				    		} 
						}
						break;
					}
					}
				}
			}
		}
		
		// The background is always reset, so a recycled delegate component never keeps a colour
		// from an earlier cell.
		c.setBackground(color);
		return c;
	}
	
}
