/*
 * Shows the flow sensitization parameters as a two-column property table. Column 0 holds the
 * labels from keyNames, and column 1 reads live values from the shared input, one row per index
 * constant. Each row has its own cell manager. Only the TYPE row is editable, through a combo, and
 * setValueAt writes the choice back to the input. The RANGE and LIST rows are changed instead by
 * the dialogs that POSSensitizeFlowMouseAdapter opens, which then call fireTableDataChanged.
 */
package cl.cgs.pos.ide.model.sensitize.flow;

import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataType;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

/**
 * Modelo de la tabla donde se parametriza la sensibilización
 * del flujo principal.
 */
public class POSSensitizeFlowTableModel
	extends APOSTableModel implements IPOSSensitizeFlowConstants {

	/**
	 * The same input object the mouse adapter edits; getValueAt reads it on every call, so dialog
	 * changes appear once the model is refreshed.
	 */
	private POSSensitizeFlowInput input;

	private StringCellManager keysManager;

	private POSCellManager nodeManager;
	private POSCellManager typeManager;
	private POSCellManager rangeManager;
	private POSCellManager listManager;

	public POSSensitizeFlowTableModel(POSSensitizeFlowInput input) {
		this.input = input;
		keysManager = new StringCellManager();

		StringCellFormatter strFormatter = new StringCellFormatter();
		nodeManager = POSCellManagerFactory.nonEdit(strFormatter);
		// The combo offers every POSSensitizeVarDataType constant, and setValueAt casts the chosen
		// value back to that enum.
		typeManager = POSCellManagerFactory.editByCombo(strFormatter, POSSensitizeVarDataType.values());
		rangeManager = POSCellManagerFactory.editByClick(strFormatter);
		listManager = POSCellManagerFactory.editByClick(strFormatter);
	}

	@Override
	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	@Override
	public int getRowCount() {
		return keyNames.length;
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		if (columnIndex == 0)
			return keyNames[rowIndex];
		else {

			// Column 1 row order follows the index constants, so a new key in keyNames needs a
			// matching case here and in the two switches below.
			switch (rowIndex) {

			case SENSITIZE_NODE: return input.getSensitizeNode().getName();
			case TYPE: return input.getSelectedType();
			case RANGE: return input.getVarDataRange();
			case LIST: return input.getVarDataList();
			default: throw new RuntimeException("Fila desconocida: " + rowIndex);
			}
		}
	}

        /**
         * @see APOSTableModel#setValueAt(Object, int, int)
         */
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// Writes are kept only for column 1, row TYPE; any other cell ignores them, matching
		// isCellEditable.
		if (columnIndex ==1) {
			switch (rowIndex) {

			// Selecciono el nuevo dato.
			case TYPE:
				POSSensitizeVarDataType type = (POSSensitizeVarDataType)value;
				input.setSelectedType(type);
				break;
			}
		}
	}

	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {

		if (columnIndex == 0) return keysManager;

		switch (rowIndex) {

		case SENSITIZE_NODE: return nodeManager;
		case TYPE: return typeManager;
		case RANGE: return rangeManager;
		case LIST: return listManager;
		default: throw new RuntimeException("Fila desconocida: " + rowIndex);
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {

		if (columnIndex == 0) return false;

		switch (rowIndex) {

		// RANGE and LIST return false even with click managers, because their values are edited in
		// dialogs rather than in the cell.
		case SENSITIZE_NODE:
		case RANGE:
		case LIST:
			return false;

		case TYPE: return true;
		default: throw new RuntimeException("Fila desconocida: " + rowIndex);
		}
	}
}
