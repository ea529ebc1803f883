/*
 * Swing table model over a caller-supplied list of CostsRowFM, showing a failure mode's name, its
 * CSA factor and a weighting for failure cost. The list is stored by reference, so edits through
 * setValueAt change the caller's rows directly. The factor column takes an Object[] whose first
 * element is a Boolean and whose second is an Integer, while the weighting column takes typed text
 * that must parse to a number from 0 to 1.
 */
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

public class CostsTableModelFM extends AbstractTableModel {
	private transient static PluginLogger logger = PluginServices.getLogger(CostsTableModel.class.getName());

	private List<CostsRowFM> rows;

	public CostsTableModelFM(List<CostsRowFM> rows) {
		super();
		setRows(rows);
	}

	// =========================================================
	@Override
	public int getRowCount() {
		return rows.size();
	}

	public List<CostsRowFM> getRowsDataVector() {
		return rows;
	}

	// =========================================================
	@Override
	public String getColumnName(int col) {
		switch (col) {
		case 0:
			return Utilities.getString("Modo_de_Falla");
		case 1:
			return Utilities.getString("Factor_CSA");
		case 2:
			return Utilities.getString("Ponderacion_Costo_Falta");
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
		CostsRowFM row = rows.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return row.getName();
		case 1:
			// Both numeric columns are returned as two-decimal formatted strings.
			return (new DoubleCellFormatter(2, false)).format(row.getFactorCSA());
		case 2:
			return (new DoubleCellFormatter(2, false)).format(row.getFailureCostFactor());
		}
		return "-";
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		if ((col != 1) && (col != 2))
			return false;
		return true;
	}

	@Override
	public void setValueAt(Object object, int row, int col) {
		double value;
		switch (col) {
		case 1:
			// The value is stored only when the Boolean flag is true, and the Integer becomes a
			// whole-number double.
			Object[] parameters = (Object[]) object;
			boolean ok = (Boolean) parameters[0];
			value = ((Integer) parameters[1]).intValue();
			if (ok) {
				getRows().get(row).setFactorCSA(value);
			}
			break;
		case 2:
			value = -1;
			try {
				value = RmesNumberFormat.parse((String) object);
				// The range check makes the bounds inclusive, so "0.5" is stored and "1" is
				// stored, but "1.5" or "-0.2" is dropped and the old weighting stays.
				if (value < 0 || value > 1)
					return;
			} catch (ParseException ex) {
				// Unparseable text is dropped without logging.
				return;
			}
			getRows().get(row).setFailureCostFactor(value);
			break;
		}
	}

	private List<CostsRowFM> getRows() {
		return rows;
	}

	private void setRows(List<CostsRowFM> rows) {
		this.rows = rows;
	}

	@Override
	public Class<?> getColumnClass(int col) {
		return String.class;
	}

	/**
	 * Static widths: 200 for the name and weighting columns, and 80 for the factor column.
	 */
	public static int getColumnWidth(int col) {
		if (col == 0)
			return 200;
		else if (col == 1)
			return 80;
		return 200;
	}
}
