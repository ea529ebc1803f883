/*
 * Turns a Swing table model into an ExportableTable for the reports exporter, and builds the
 * per-column cell managers that table needs from a set of checked KPI flags. getTable indexes
 * colManagers by model column, so the array from getCellManagerForTables must cover every column
 * of the model passed with it.
 */
package cl.cgs.consolidadokpicustom.ide.dialog.export;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

public class CkpiCustomExportUtilities {

	/**
	 * Writes a header row of column names, then one row per model row, each cell formatted by
	 * colManagers[col]; a model with zero rows yields a table with only the header row.
	 */
	public static ExportableTable getTable(AbstractTableModel modelExport, ICellManager[] colManagers, String tableName) {

		ExportableRow rowHeader = new ExportableRow("");
		// A separate header-flagged string manager is used so the header cells format differently
		// from data cells.
		StringCellManager headerManager = new StringCellManager();
		headerManager.getFormatter().setHeader(true);
		for (int i = 0; i < modelExport.getColumnCount(); i++)
			rowHeader.addExportableCell(new ExportableDataCell(modelExport.getColumnName(i), headerManager));
		ExportableTable expTable = new ExportableTable(tableName);

		expTable.addExportableRow(rowHeader);
		expTable.addWidth("100%");
		int rowCount = modelExport.getRowCount();
		for (int row = 0; row < rowCount; row++) {

			ExportableRow dataRow = new ExportableRow("");
			for (int col = 0; col < modelExport.getColumnCount(); col++) {
				Object value = modelExport.getValueAt(row, col);

				ExportableDataCell cell = new ExportableDataCell(value, colManagers[col]);
				setCellWidth(cell, col);
				dataRow.addExportableCell(cell);
			}
			expTable.addExportableRow(dataRow);
		}

		return expTable;
	}

	public static ICellManager[] getCellManagerForTables(boolean[] checkedKpis) {

		// Starts at 1 for the leading name column; flags {true,false,true,true,false} give 4
		// columns.
		int colCount = 1;
		for (int i=0; i < checkedKpis.length; i++){
			if (checkedKpis[i]){
				colCount++;
			}
		}

		ICellManager[] colManagers = new ICellManager[colCount];
		StringCellManager stringCellManager = new StringCellManager();
		DoubleCellManager doubleCellManagerPercentual = new DoubleCellManager(true, SwingConstants.CENTER, true);
		DoubleCellManager doubleCellManagerNumber = new DoubleCellManager(false, SwingConstants.CENTER);
		colManagers[0] = stringCellManager;
		int index = 1;
		for (int i=0; i < checkedKpis.length; i++){
			if (checkedKpis[i]){
				// Positions 0 to 2 share one percentage manager and 3 to 4 one plain-number
				// manager; the example above yields [string, percentage, percentage, number].
				switch(i){
				case 0:
				case 1:
				case 2:
					colManagers[index] = doubleCellManagerPercentual;
					index++;
					break;
				case 3:
				case 4:
					colManagers[index] = doubleCellManagerNumber;
					index++;
					break;
					default:
						break;
				}
			}
		}

		return colManagers;
	}

	/**
	 * Sets the width and other general properties of the cell (cell width)
	 *
	 * @param cell Cell
	 * @param col  Column index of the cell
	 */
	private static void setCellWidth(ExportableDataCell cell, int col) {
		// Every column gets the same width of 50, and only the first column is kept from wrapping.
		cell.setCellWidth(Integer.toString(50));
		if (col == 0) {
			cell.setNoWrap(true);
		}
	}

}
