/*
 * Turns a Swing table model into an ExportableTable with a header row built from the column names,
 * followed by one row for each model row. Each data cell pairs its value with the cell manager at
 * the same index in the given array. The three factory methods return fixed manager arrays for a
 * 3-column, a 2-column and an 8-column layout. Each array is meant to be passed to getTable
 * together with a model that has that many columns.
 */
package cl.cgs.prf.ui.export;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.ide.cell.manager.BooleanCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

import javax.swing.table.AbstractTableModel;

public class PrfExportUtilities {

    /**
     * The colManagers array must hold at least getColumnCount() entries, or the data loop throws
     * ArrayIndexOutOfBoundsException. A model with no rows still yields a table holding only the
     * header row.
     */
    public static ExportableTable getTable(AbstractTableModel modelExport, ICellManager[] colManagers, String tableName) {
        ExportableRow rowHeader = new ExportableRow("");
        // A single StringCellManager, flagged as a header, formats every header cell, so all
        // column titles are rendered alike whatever the data type of their column.
        StringCellManager headerManager = new StringCellManager();
        headerManager.getFormatter().setHeader(true);
        for (int i = 0; i < modelExport.getColumnCount(); i++) {
            rowHeader.addExportableCell(new ExportableDataCell(modelExport.getColumnName(i), headerManager));
        }
        ExportableTable expTable = new ExportableTable(tableName);
        expTable.addExportableRow(rowHeader);
        // The table width is set as a percentage string, while each data cell below gets a plain
        // numeric string.
        expTable.addWidth("100%");

        int rowCount = modelExport.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            ExportableRow dataRow = new ExportableRow("");
            for (int col = 0; col < modelExport.getColumnCount(); col++) {
                Object value = modelExport.getValueAt(row, col);
                ExportableDataCell cell = new ExportableDataCell(value, (colManagers[col]));
                // Every data cell gets the same width of "50", whatever its column.
                cell.setCellWidth(Integer.toString(50));

                // Only the first column is kept on one line, and only in data rows; header cells
                // are left as built.
                if(col == 0 ) cell.setNoWrap(true);

                dataRow.addExportableCell(cell);
            }
            expTable.addExportableRow(dataRow);
        }
        return expTable;
    }

    /**
     * Three columns: text first, then two numeric columns that share one DoubleCellManager
     * instance.
     */
    public static ICellManager[] getCellManagerForTableAvail() {
        ICellManager[] colManagers = new ICellManager[3];
        StringCellManager stringCellManager = new StringCellManager();
        colManagers[0] = stringCellManager;
        DoubleCellManager doubleCellManager = new DoubleCellManager(true);
        colManagers[1] = doubleCellManager;
        colManagers[2] = doubleCellManager;
        return colManagers;
    }

    public static ICellManager[] getCellManagerForTableEfectividadPm() {
        ICellManager[] colManagers = new ICellManager[2];
        StringCellManager stringCellManager = new StringCellManager();
        colManagers[0] = stringCellManager;
        DoubleCellManager doubleCellManager = new DoubleCellManager(true);
        colManagers[1] = doubleCellManager;
        return colManagers;
    }

    /**
     * Eight columns, with one manager instance per type shared by every column of that type, for
     * example the string manager at indexes 0, 3 and 7.
     */
    public static ICellManager[] getCellManagerForTableJK() {
        ICellManager[] colManagers = new ICellManager[8];

        StringCellManager stringCellManager = new StringCellManager();
        BooleanCellManager booleanCellManager = new BooleanCellManager();
        IntegerCellManager integerCellManager = new IntegerCellManager();
        DoubleCellManager doubleCellManager = new DoubleCellManager(false);

        colManagers[0] = stringCellManager;
        colManagers[1] = booleanCellManager;
        colManagers[2] = booleanCellManager;
        colManagers[3] = stringCellManager;
        colManagers[4] = doubleCellManager;
        colManagers[5] = integerCellManager;
        colManagers[6] = doubleCellManager;
        colManagers[7] = stringCellManager;
        return colManagers;
    }

    private static void setColsNoWrap (ExportableDataCell cell, int col, int colsNoWrap[]) {
        for (int column : colsNoWrap) {
            if(col == column) cell.setNoWrap(true);
        }
    }
}
