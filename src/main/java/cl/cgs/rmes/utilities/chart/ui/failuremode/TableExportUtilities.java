package cl.cgs.rmes.utilities.chart.ui.failuremode;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * Carga los datos de un modelo de tabla en una tabla exportable (mismo esquema que las
 * TableExportUtilities de los plugins, p. ej. RacTableExportUtilities).
 */
public class TableExportUtilities {

    private TableExportUtilities() {
    }

    public static ExportableTable getTable(AbstractTableModel modelExport, ICellManager[] colManagers, String tableName) {
        return getTable(modelExport, colManagers, tableName, 0);
    }

    /**
     * beginIndex salta las primeras columnas del modelo; colManagers se indexa desde 0 en
     * beginIndex.
     */
    public static ExportableTable getTable(AbstractTableModel modelExport, ICellManager[] colManagers, String tableName,
            int beginIndex) {
        ExportableRow rowHeader = new ExportableRow("");
        // One header-flagged manager is shared by all header cells.
        StringCellManager headerManager = new StringCellManager();
        headerManager.getFormatter().setHeader(true);
        for (int i = beginIndex; i < modelExport.getColumnCount(); i++) {
            rowHeader.addExportableCell(new ExportableDataCell(modelExport.getColumnName(i), headerManager));
        }
        ExportableTable expTable = new ExportableTable(tableName);
        expTable.addExportableRow(rowHeader);
        expTable.addWidth("100%");
        int rowCount = modelExport.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            ExportableRow dataRow = new ExportableRow("");
            // colManagers must hold at least getColumnCount() - beginIndex entries. For example, 3
            // columns with beginIndex 1 read colManagers[0] and colManagers[1].
            for (int col = beginIndex; col < modelExport.getColumnCount(); col++) {
                Object value = modelExport.getValueAt(row, col);
                ExportableDataCell cell = new ExportableDataCell(value, colManagers[col - beginIndex]);
                cell.setCellWidth(Integer.toString(50));
                // This tests the model column, not the exported one. With beginIndex > 0, no cell
                // is marked no-wrap.
                cell.setNoWrap(col == 0);
                dataRow.addExportableCell(cell);
            }
            expTable.addExportableRow(dataRow);
        }
        return expTable;
    }

    /**
     * Managers para la tabla de horas y frecuencia por subsistema: la primera columna (nombre o
     * nick) como texto, las demas como numeros con 2 decimales.
     */
    public static ICellManager[] getCellManagerForTable(int colCount) {
        // The same two manager instances are shared across columns. colCount 3 (the pie export
        // table) gives text, number, number. colCount 0 gives an empty array.
        ICellManager[] colManagers = new ICellManager[colCount];
        StringCellManager stringCellManager = new StringCellManager();
        DoubleCellManager doubleCellManager = new DoubleCellManager(2, false, SwingConstants.RIGHT);
        for (int i = 0; i < colCount; i++) {
            colManagers[i] = (i == 0) ? stringCellManager : doubleCellManager;
        }
        return colManagers;
    }
}
