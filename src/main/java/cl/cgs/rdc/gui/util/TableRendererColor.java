package cl.cgs.rdc.gui.util;

import cl.cgs.rdc.gui.models.RDCIndicatorsMainTableModel;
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
 * Renderer que colorea la tabla principal cuando se define Valor Objetivo
 * 
 *
 */
public class TableRendererColor  extends JLabel implements TableCellRenderer {

	/** Logger Rmes  */
	transient static PluginLogger logger = PluginServices.getLogger(TableRendererColor.class.getName());

	/** Color que indica el indicador de la columna es menor al Valor Objetivo */
	private static Color colorUnder = Color.red;
	/** Color que indica el indicador de la columna es mayor al Valor Objetivo */
	private static Color colorAbove = Color.green;

	/** Datos Valores  Objetivos Disponibilidad  */
	private Double[] goalsAvailData;
	/** Datos Valores  Objetivos Utilizacion */
	private Double[] goalsUsageData;
	
	/** Capa que define como el renderizador mostrara la informacion*/
	protected ITableLayer layer;
	
	private RDCIndicatorsMainTableModel model;

	public TableRendererColor(RDCIndicatorsMainTableModel model) {
		this.model = model;
		// Goal arrays are captured once here; if the model later replaces them, this renderer
		// keeps comparing against the old arrays.
		this.goalsAvailData = this.model.getGoalsAvailData();
		this.goalsUsageData = this.model.getGoalsUsageData();
		this.layer = this.model.getLayer();
	}

	/**
	 * This method is called each time a cell in a column using this renderer needs to be rendered.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, 
												  int row, int column) {
		//determine the cell manager to use for this cell
		ICellManager manager = layer.getCellManagerAt(row, column);
		TableCellRenderer renderer = manager.getTableCellRenderer();
		Component c =  renderer.getTableCellRendererComponent(table,
				value, isSelected, hasFocus, row,column);

		Color color = TableUtilities.getColor(table,row,column,isSelected,hasFocus);

		// Only columns 1 (availability) and 2 (usage) are compared against goals, and only when
		// the model has goals; every other cell keeps the TableUtilities color.
		if(model.hasGoals() && (column == 1 || column == 2)){
			// The value in these columns must be a Double; another type throws ClassCastException,
			// and a null value throws on unboxing in the comparison.
			Double valueDouble = (Double) value;
			// This sets opacity on the label itself, not on the delegated component that is
			// returned.
			setOpaque(true);
			
			switch (column) {
				case 1:
					// The row index maps directly to the goal array, so the array needs at least
					// as many entries as the table has rows. A null goal leaves the default color.
					Double goal = this.goalsAvailData[row];
					if (goal != null) {
						// A value equal to the goal counts as meeting it and gets the above-goal
						// color; for example, 0.9 against a goal of 0.9 is green.
						if (valueDouble < goal) {
							color = colorUnder;
						} else {
							color = colorAbove;
						}
					}
					break;
				case 2:
					Double goalUse = this.goalsUsageData[row];
					if (goalUse != null) {
						if (valueDouble < goalUse) {
							color = colorUnder;
						} else {
							color = colorAbove;
						}
					}
					break;
			}
		}

		c.setBackground(color);
		return c;
	}

}
