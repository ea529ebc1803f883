/*
 * Swing table model over a caller-supplied list of CostsRow, showing each row's name, CSA and CSA
 * factor. The list is stored by reference, so edits through setValueAt change the caller's row
 * objects, and getRowsDataVector hands back that same list. Column 1 takes typed text parsed by
 * RmesNumberFormat, while column 2 takes an Object[] whose first element is a Boolean and whose
 * second is an Integer.
 */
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

public class CostsTableModel extends AbstractTableModel {
	private transient static PluginLogger logger = PluginServices.getLogger(CostsTableModel.class.getName());

	private List<CostsRow> rows;

	public CostsTableModel(List<CostsRow> rows) {
		super();
		setRows(rows);
	}

	// =========================================================
	@Override
	public int getRowCount() {
		// The row list must be non-null, because the size is read directly from it.
		return rows.size();
	}

	public List<CostsRow> getRowsDataVector() {
		return rows;
	}

	// =========================================================
	@Override
	public String getColumnName(int col) {
		switch (col) {
		case 0:
			return Utilities.getString("Arbol");
		case 1:
			return Utilities.getString("CSA");
		case 2:
			return Utilities.getString("Factor_CSA");
		}
		return "?";
	}

	// =========================================================
	@Override
	public int getColumnCount() {
		return 3;
	}

	// =========================================================
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		CostsRow row = rows.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return row.getName();
		case 1:
			// Numbers are returned as formatted strings with two decimals, which matches
			// getColumnClass reporting String for every column.
			return (new DoubleCellFormatter(2, false)).format(row.getCSA());
		case 2:
			return (new DoubleCellFormatter(2, false)).format(row.getFactorCSA());
		}
		return "-";
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		// Only the CSA and factor columns can be edited; the name column stays read-only.
		if ((col != 1) && (col != 2))
			return false;
		return true;
	}

	@Override
	public void setValueAt(Object object, int row, int col) {
		// A null edit is ignored and leaves the row unchanged.
		if (object == null)
			return;
		double value;
		switch (col) {
		case 1:
			// CSA
			value = 0;
			try {
				// Text that cannot be parsed is logged at debug level and dropped, so the previous
				// CSA value stays.
				value = RmesNumberFormat.parse((String) object);
			} catch (ParseException ex) {
				logger.debug("Error", ex);
				return;
			}

			getRows().get(row).setCSA(value);
			break;
		case 2:
			// FactorCSA
			Object[] parameters = (Object[]) object;
			boolean ok = (Boolean) parameters[0];
			value = ((Integer) parameters[1]).intValue();
			if (ok) {
				getRows().get(row).setFactorCSA(value);
			}
			break;
		}
	}

	private List<CostsRow> getRows() {
		return rows;
	}

	private void setRows(List<CostsRow> rows) {
		this.rows = rows;
	}

	@Override
	public Class<?> getColumnClass(int col) {
		return String.class;
	}

	/**
	 * Static widths: 225 for the name column and 90 for the others.
	 */
	public static int getColumnWidth(int col) {
		if (col == 0)
			return 225;
		return 90;
	}
}
