/*
 * Lists the failure modes of one catalog as table rows, with one column each for name, count,
 * period metric and duration in hours. Every call re-reads the catalog's list, so rows added or
 * removed elsewhere appear once a table-data-changed event is fired. All cells are editable, and
 * the cell manager depends on the column: free text for the name, numeric text for count and
 * duration, and a combo for the metric. setValueAt ignores null values and any count or duration
 * that is not positive.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSFailureMode;
import cl.cgs.pos.core.main.POSFailureModeCatalog;
import cl.cgs.pos.core.main.POSFailureModeMetricType;
import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.IntegerCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;

import java.util.List;

/**
 * No captura interfaz llamadas a listeners.
 * TableModel para los modos de falla de un catalogo.
 *
 */
public class POSWsInfoTypeOEETableModel extends APOSTableModel 
implements POSWsInfoTypeOEEConstants {

	// Referencia para obtener valores
	private POSFailureModeCatalog catalog;

	// Administradores de celda
	private StringCellFormatter strFormatter;
	private IntegerCellFormatter intFormatter;
	private DoubleCellFormatter dblFormatter;
	/**
	 * One manager per column, shared by every row.
	 */
	private POSCellManager strManager, intManager, metricManager, dblManager;

	public POSWsInfoTypeOEETableModel(POSFailureModeCatalog catalog) {
		this.catalog = catalog;

		// Creando manager's de celda
		strFormatter = new StringCellFormatter();
		intFormatter = new IntegerCellFormatter();
		dblFormatter = new DoubleCellFormatter(4, false);
		strManager = POSCellManagerFactory.editByText(strFormatter, POSKey.Nombre, false);
		intManager = POSCellManagerFactory.editByText(intFormatter, POSKey.Cantidad, true);
		// The combo offers every POSFailureModeMetricType constant, so setValueAt for this column
		// receives one of those enum values.
		metricManager = POSCellManagerFactory.editByCombo(strFormatter, POSFailureModeMetricType.values());
		dblManager = POSCellManagerFactory.editByText(dblFormatter, POSKey.Duracion, true);
	}

	// Table's Model methods.
	@Override
	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	@Override
	public int getRowCount() {
		// The row count follows the live list size; an empty catalog gives an empty table.
		List<POSFailureMode> failureModeList = catalog.getFailureModeList();
		return failureModeList.size();
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		List<POSFailureMode> failureModeList = catalog.getFailureModeList();
		// rowIndex indexes straight into the catalog list, so row order is list order.
		POSFailureMode fmode = failureModeList.get(rowIndex);
		switch (columnIndex) {
		case COL_NAME: return fmode.getName();
		case COL_COUNT: return fmode.getCount();
		case COL_METRIC: return fmode.getMetric(); 
		case COL_DURATION: return fmode.getDurInHours(); 
		default: throw new RuntimeException("Columna desconocida: "+columnIndex);
		}
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// Validando
		if ( value == null )
			return;
		// obteniendo nodo
		List<POSFailureMode> failureModeList = catalog.getFailureModeList();
		// The mode is looked up by position before the switch, so each case edits the list entry
		// shown in that row.
		POSFailureMode fmode = failureModeList.get(rowIndex);
		// fijando valor en el nodo
		switch (columnIndex) {
		case COL_NAME: {
			String name = (String)value;
			fmode.setName(name);
			break;
		}
		case COL_COUNT: {
			// The value must unbox from an Integer. A count of 0 or below is ignored, so entering
			// 0 keeps the old count while 3 replaces it.
			int i = (int)value;
			if ( i > 0 )
				fmode.setCount(i);
			break;
		}
		case COL_METRIC: {
			POSFailureModeMetricType type = (POSFailureModeMetricType)value;
			fmode.setMetric(type);
			break;
		}
		case COL_DURATION: {
			// Duration follows the same rule: 2.5 hours is stored, while 0.0 or a negative value
			// keeps the old duration.
			double d = (double)value;
			if ( d > 0.0 )
				fmode.setDurInHours(d);
			break;
		}
		default: break;
		}
	}

	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case COL_NAME: return strManager;
		case COL_COUNT: return intManager;
		case COL_METRIC: return metricManager;
		case COL_DURATION: return dblManager;
		default: throw new RuntimeException("Columna desconocida: "+columnIndex);
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// No column is read-only, the name included.
		return true;
	}
}
