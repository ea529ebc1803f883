package cl.cgs.rac.ui;

import cl.cgs.rmes.calculators.jackknife.JackKnifeCategoryFormatter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.ide.cell.manager.DefaultCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * Clase que se utiliza para cargar datos de una tabla en una tabla exportable.
 */
public class RacTableExportUtilities {

    public static ExportableTable getTable(AbstractTableModel modelExport, ICellManager[] colManagers, String tableName) {
        return getTable(modelExport, colManagers, tableName, 0);
    }

    /**
     * beginIndex skips leading model columns. colManagers is indexed from 0 at beginIndex, so it
     * needs at least getColumnCount() - beginIndex entries.
     */
    public static ExportableTable getTable(AbstractTableModel modelExport, ICellManager[] colManagers, String tableName, int beginIndex) {
        // Cargando cabecera & anchos fijos columnas.
        ExportableRow rowHeader = new ExportableRow("");
        StringCellManager headerManager = new StringCellManager();
        headerManager.getFormatter().setHeader(true);
        // The header reuses one StringCellManager marked as a header for every title cell.
        for (int i = beginIndex; i < modelExport.getColumnCount(); i++) {
            rowHeader.addExportableCell(new ExportableDataCell(modelExport.getColumnName(i), headerManager));
        }
        // Creando tabla.
        ExportableTable expTable = new ExportableTable(tableName);
        expTable.addExportableRow(rowHeader);
        // Long cell.
        expTable.addWidth("100%");
        // Cargar todas las filas.
        int rowCount = modelExport.getRowCount();
        // Every model row is read through getValueAt, so an exported value matches what the table
        // model displays.
        for (int row = 0; row < rowCount; row++) {
            ExportableRow dataRow = new ExportableRow("");
            for (int col = beginIndex; col < modelExport.getColumnCount(); col++) {
                // Obteniendo dato de la tabla.
                Object value = modelExport.getValueAt(row, col);

                // Creando celda.
                ExportableDataCell cell = new ExportableDataCell(value, colManagers[col - beginIndex]);

                // Estableciendo ancho de celda.
                setCellWidth(cell, col);
                // Estableciendo No wrap.
                cell.setNoWrap(col == 0 ? true : false);

                // Cargando celda.
                dataRow.addExportableCell(cell);
            }
            // Cargando fila a tabla.
            expTable.addExportableRow(dataRow);
        }
        // Cargando tabla a elemento reportable
        return expTable;
    }

    /**
     * Metodo utilitario que entrega como arreglo del tipo de celda a utilizar para tablas exportables con elementos predefinidos (por default se utilizan String).
     *
     * @return Arreglo con los cellmanagers en orden de las columnas de la tabla.
     */
    public static ICellManager[] getCellManagerForTables(int colCount) {

        // Definiendo tipo de cellManagers.
        ICellManager[] colManagers = new ICellManager[colCount];
        StringCellManager stringCellManager = new StringCellManager();
        for (int i = 0; i < colCount; i++) {
            colManagers[i] = stringCellManager;
        }
        return colManagers;
    }

    /**
     * Coloca el cellmanager de la tabla Iso.
     *
     * @return Arreglo con cellmanagers por defecto. Este metodo entrega los columnManagers para la tabla "iso".
     */
    public static ICellManager[] getCellManagerForIso() {

        // Definiendo tipo de cellManagers.
        ICellManager[] colManagers = new ICellManager[5];
        StringCellManager stringCellManager = new StringCellManager();
        // Columns 1 and 2 share a percentage manager; columns 3 and 4 use a plain one with the
        // same 2 and 4 arguments.
        DoubleCellManager doubleCellManagerPercentual = new DoubleCellManager(2, true, SwingConstants.RIGHT, true);
        DoubleCellManager doubleCellManager = new DoubleCellManager(2, false, SwingConstants.RIGHT);
        colManagers[0] = stringCellManager;
        colManagers[1] = doubleCellManagerPercentual;
        colManagers[2] = doubleCellManagerPercentual;
        colManagers[3] = doubleCellManager;
        colManagers[4] = doubleCellManager;
        return colManagers;
    }

    /**
     * Coloca el cellmanager de la tabla JackKnife.
     *
     * @return Arreglo con cellmanagers por defecto. Este metodo entrega los columnManagers para la tabla "JackKnife".
     */
    public static ICellManager[] getCellManagerForJackKnife() {

        // Definiendo tipo de cellManagers.
        ICellManager[] colManagers = new ICellManager[5];
        StringCellManager stringCellManager = new StringCellManager();
        DoubleCellManager doubleCellManager = new DoubleCellManager(2, false, SwingConstants.RIGHT);
        // Column 4 uses the JackKnife category formatter instead of a number format.
        DefaultCellManager jkCellManager = new DefaultCellManager(new JackKnifeCategoryFormatter(), SwingConstants.RIGHT);

        colManagers[0] = stringCellManager;
        colManagers[1] = doubleCellManager;
        colManagers[2] = doubleCellManager;
        colManagers[3] = doubleCellManager;
        colManagers[4] = jkCellManager;
        return colManagers;
    }

    /**
     * Coloca el cellmanager del modelo "parteo".
     *
     * @return Arreglo con cellmanagers por defecto. Este metodo entrega los columnManagers para la tabla "parteo".
     */
    public static ICellManager[] getCellManagerForParetos(int colCount) {

        // Definiendo tipo de cellManagers.
        ICellManager[] colManagers = new ICellManager[colCount];
        StringCellManager stringCellManager = new StringCellManager();
        // Only columns 0 and 1 are filled; for colCount above 2 the rest stay null and would reach
        // ExportableDataCell as null managers.
        colManagers[0] = stringCellManager;
        colManagers[1] = stringCellManager;
        return colManagers;
    }

    /**
     * Establece el ancho fijo de la celda.
     */
    private static void setCellWidth(ExportableDataCell cell, int index) {
        // Every cell gets the same width of 50 whatever the index; the index parameter is not
        // read.
        cell.setCellWidth(Integer.toString(50));
    }
}
