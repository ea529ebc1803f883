package cl.cgs.criticalanalysis.ide.model;

import cl.cgs.criticalanalysis.ide.model.costos.CostsRow;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Define DataModel para la creacion de la tabla de datos
 * 
 */
public class CostsTableModel extends AbstractTableModel {

	/**
	 * PluginLogger logger
	 */
	private static transient PluginLogger logger = PluginServices
			.getLogger(CostsTableModel.class.getName());

	/**
	 * List<CostsRow> rows
	 */
	private List<CostsRow> rows;

	/**
	 * Constructor de CostsTAbelModel
	 * 
	 * @param rows
	 *            List<CostsRow>
	 */
	public CostsTableModel(final List<CostsRow> rows) {
		setRows(rows);
	}

	/**
	 * Obtiene cantidad de filas
	 * 
	 * @return int
	 */
	public int getRowCount() {
		// Throws NullPointerException if the model was built with a null list.
		return this.rows.size();
	}

	/**
	 * Obtiene data de las filas
	 * 
	 * @return List<CostsRow>
	 */
	public List<CostsRow> getRowsDataVector() {
		// Returns the same list the table edits, so changes made through setValueAt show here.
		return this.rows;
	}

	/**
	 * Obtiene nombre de determinada columna
	 * 
	 * @param col
	 * @return String
	 */
	@Override
	public String getColumnName(int col) {
		switch (col) {
		case 0:
			return Utilities.getString("Arbol");
		case 1:
			return Utilities.getString("CSA");
		case 2:
			return Utilities.getString("Factor_CSA");
		default:
			return "?";
		}
	}

	/**
	 * Obtiene cantidad de columnas
	 * 
	 * @return int
	 */
	public int getColumnCount() {
		return 3;
	}

	/**
	 * Obtiene la data de una determinada celda
	 * 
	 * @param rowIndex
	 * @param columnIndex
	 * @return Object
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Every column index is covered by the switch, so this initial object is never returned.
		Object obj = new Object();
		CostsRow row = this.rows.get(rowIndex);
		switch (columnIndex) {
		case 0:
			obj = row.getName();
			break;
		case 1:
			// A new formatter per call; the value reaches the table as text, matching
			// getColumnClass.
			obj = (new DoubleCellFormatter(false).format(row.getCSA()));
			break;
		case 2:
			obj = (new DoubleCellFormatter(false).format(row.getFactorCSA()));
			break;
		default:
			obj = "-";
		}
		return obj;
	}

	/**
	 * Establece si una celda es editable o no
	 * 
	 * @param row
	 * @param col
	 * @return boolean
	 */
	@Override
	public boolean isCellEditable(int row, int col) {
		// Only CSA and Factor_CSA can be edited; the name column is read-only.
		if (col != 1 && col != 2)
			return false;
		else
			return true;
	}

	/**
	 * Establece un nuevo valor para una celda en especifico
	 * 
	 * @param object
	 * @param row
	 * @param col
	 */
	@Override
	public void setValueAt(Object object, int row, int col) {
		// A null edit is dropped and leaves the row unchanged.
		if (object == null)
			return;
		switch (col) {
		case 1:
			double value = 0d;
			try {
				// CSA arrives as text; on a parse failure the edit is logged at debug level and
				// discarded.
				value = RmesNumberFormat.parse((String) object);
			} catch (ParseException ex) {
				logger.debug("Error", ex);
				return;
			}
			this.getRows().get(row).setCSA(value);
			break;
		case 2:
			// The factor editor hands over an Object[] of {Boolean accepted, Integer factor}; any
			// other shape throws ClassCastException.
			Object[] parameters = (Object[]) object;
			boolean ok = (Boolean) parameters[0];
			double factor = ((Integer) parameters[1]).intValue();
			// The integer factor is stored as a double only when the editor flag says the choice
			// was accepted.
			if (ok)
				this.getRows().get(row).setFactorCSA(factor);
			break;
		default:
			break;
		}
	}

	/**
	 * Obtiene lista de CostsRow
	 * 
	 * @return List<CostsRow>
	 */
	private List<CostsRow> getRows() {
		return rows;
	}

	/**
	 * Incializa lista de CostsRow
	 * 
	 * @param rows
	 *            List<CostsRow>
	 */
	private void setRows(List<CostsRow> rows) {
		this.rows = rows;
	}

	/**
	 * Obtiene String de la columna
	 * 
	 * @param col
	 *            int
	 * @return Class<?>
	 */
	@Override
	public Class<?> getColumnClass(int col) {
		return String.class;
	}

	/**
	 * Se define un determinado ancho para las columnas
	 * 
	 * @param col
	 * @return int
	 */
	public static int getColumnWidth(int col) {
		// The name column is wider (225) than the numeric ones (90).
		if (col == 0)
			return 225;
		return 90;
	}
}
