package cl.cgs.critialfailuremode.main.export;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.ide.cell.manager.DateCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

import java.text.SimpleDateFormat;

import javax.swing.table.AbstractTableModel;

/**
 * Builds the exportable tables of the critical failure mode reports from their table models, with
 * one cell manager per model column.
 */
public class CfmExportUtilities {

    /**
     * Static helpers only, so the class is never instantiated.
     */
    private CfmExportUtilities() {
    }

    /**
     * Header row with the column names, then one row per model row. A column without its own
     * manager is written as text.
     */
    public static ExportableTable getTable(AbstractTableModel modelExport, ICellManager[] colManagers, String tableName) {
        ExportableRow rowHeader = new ExportableRow("");
        StringCellManager headerManager = new StringCellManager();
        // Header cells use their own manager flagged as a header, and data cells never reuse it.
        headerManager.getFormatter().setHeader(true);
        for (int i = 0; i < modelExport.getColumnCount(); i++) {
            rowHeader.addExportableCell(new ExportableDataCell(modelExport.getColumnName(i), headerManager));
        }
        ExportableTable expTable = new ExportableTable(tableName);
        expTable.addExportableRow(rowHeader);
        expTable.addWidth("100%");

        StringCellManager textManager = new StringCellManager();
        // With no model rows the table holds only the header row.
        for (int row = 0; row < modelExport.getRowCount(); row++) {
            ExportableRow dataRow = new ExportableRow("");
            for (int col = 0; col < modelExport.getColumnCount(); col++) {
                Object value = modelExport.getValueAt(row, col);
                // Columns past the end of colManagers fall back to text, and managers beyond the
                // column count are ignored.
                ICellManager manager = col < colManagers.length ? colManagers[col] : textManager;
                ExportableDataCell cell = new ExportableDataCell(value, manager);
                // Only the first column is kept from wrapping.
                if (col == 0) {
                    cell.setNoWrap(true);
                }
                dataRow.addExportableCell(cell);
            }
            expTable.addExportableRow(dataRow);
        }
        return expTable;
    }

    /**
     * CfmTableModel: equipment, code, ranking value, state, end date, vulnerabilities, GLD017/risk.
     */
    public static ICellManager[] getCellManagerForRankingTable() {
        StringCellManager s = new StringCellManager();
        // Positions must match the model columns: index 2 gets the double manager and index 5 the
        // integer manager. One text manager instance serves all the other columns.
        return new ICellManager[]{s, s, new DoubleCellManager(2, false), s, s, new IntegerCellManager(), s};
    }

    /**
     * CfmGld017Model: equipment, code, GLD017/risk, state, end date, vulnerabilities.
     */
    public static ICellManager[] getCellManagerForGldTable() {
        StringCellManager s = new StringCellManager();
        // Only the last column, vulnerabilities, is an integer. GLD017/risk goes out as text here.
        return new ICellManager[]{s, s, s, s, s, new IntegerCellManager()};
    }

    /**
     * Action plan rows (CfmApRowModel read-only layout): six text columns, start and end dates,
     * progress and state.
     */
    public static ICellManager[] getCellManagerForActionPlans(SimpleDateFormat dateFormatter) {
        StringCellManager s = new StringCellManager();
        DateCellManager d = new DateCellManager(dateFormatter);
        // Indices 6 and 7 are the date columns, formatted with the caller's formatter.
        return new ICellManager[]{s, s, s, s, s, s, d, d, s, s};
    }

    /**
     * CfmJackKnifeModelNoFModeId: failure mode, failures, MTTR, quadrant, GLD017/risk, Ishikawa,
     * vulnerable.
     */
    public static ICellManager[] getCellManagerForJackKnife() {
        StringCellManager s = new StringCellManager();
        DoubleCellManager d = new DoubleCellManager(2, false);
        // Failures and MTTR, at indices 1 and 2, share one double manager.
        return new ICellManager[]{s, d, d, s, s, s, s};
    }
}
