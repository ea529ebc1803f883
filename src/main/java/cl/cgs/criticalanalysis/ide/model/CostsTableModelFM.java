package cl.cgs.criticalanalysis.ide.model;

import cl.cgs.criticalanalysis.ide.model.costos.CostsRowFM;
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
public class CostsTableModelFM extends AbstractTableModel {
	
	/**
	 * PluginLogger logger
	 */
	private static transient PluginLogger logger = PluginServices
			.getLogger(CostsTableModel.class.getName());

	/**
	 * List<CostsRowFM> rows
	 */
	private List<CostsRowFM> rows;

	/**
	 * Constructor de CostsTAbelModelFM
	 * 
	 * @param rows List<CostsRowFM>
	 */
	public CostsTableModelFM(final List<CostsRowFM> rows) {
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
	 * @return List<CostsRowFM>
	 */
	public List<CostsRowFM> getRowsDataVector() {
		// Returns the backing list itself, not a copy.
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
			return Utilities.getString("Modo_de_Falla");
		case 1:
			return Utilities.getString("Factor_CSA");
		case 2:
			return Utilities.getString("Ponderacion_Costo_Falta");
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
		Object obj = new Object();
		CostsRowFM row = this.rows.get(rowIndex);
		switch (columnIndex) {
		case 0:
			obj = row.getName();
			break;
		case 1:
			// The values are shown as formatted strings, so the column class is String.
			obj = (new DoubleCellFormatter(false).format(row.getFactorCSA()));
			break;
		case 2:
			obj = (new DoubleCellFormatter(false).format(row
					.getFailureCostFactor()));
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
		// Only Factor_CSA and the failure-cost weighting can be edited.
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
		Object[] parameters;
		boolean ok;
		double factor;
		switch (col) {
		case 1:
			// Column 1 expects Object[] {Boolean accepted, Integer factor}; a null or other shape
			// throws here, unlike CostsTableModel, which returns early on null.
			parameters = (Object[]) object;
			ok = (Boolean) parameters[0];
			factor = ((Integer) parameters[1]).intValue();
			if (ok)
				this.getRows().get(row).setFactorCSA(factor);
			break;
		case 2:
			// Holds -1 until parsing succeeds; it is never stored, because every failure path
			// returns first.
			double value = -1;
			try {
				value = RmesNumberFormat.parse((String) object);
				// The weighting is limited to [0, 1]; 1.5 or -0.2 is dropped without a message,
				// while 0 and 1 are kept.
				if (value <  0 || value > 1 )
					return;
			} catch (ParseException ex) {
				// Parse errors are dropped without logging.
				return;
			}
			this.getRows().get(row).setFailureCostFactor(value);
			break;
		default:
			break;
		}
	}

	/**
	 * Obtiene lista de CostsRowFM
	 * 
	 * @return List<CostsRowFM>
	 */
	private List<CostsRowFM> getRows() {
		return rows;
	}

	/**
	 * Incializa lista de CostsRowFM
	 * 
	 * @param rows
	 *            List<CostsRowFM>
	 */
	private void setRows(List<CostsRowFM> rows) {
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
		if (col == 0)
			return 200;
		// Column 1 is narrow (80), and the name and weighting columns are 200 each.
		if (col == 1)
			return 80;
		return 200;
	}
}
