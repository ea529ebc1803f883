/*
 * Converts Swing table data into an ExportableTable whose first row, named "Header", holds column
 * names, followed by one row per table row. Each cell is an ExportableDataCell paired with a cell
 * manager. The overloads differ in where values and managers come from: an AbstractTableModel with
 * an ITableLayer supplying per-cell managers, a plain TableModel with shared string managers and
 * optional colors copied from a JTable, or a JTable whose rendered text is exported for a chosen
 * subset of view columns. Shorter overloads delegate to these with defaults, and every method is
 * static and keeps no state between calls.
 */
package cl.cgs.rmes.exported;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesRuntimeException;

import java.awt.Color;
import java.awt.Component;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public final class ExportableTableCreator {

    /**
     * Passes the model as both value source and layer, which compiles only because ARmesTableModel
     * is both an AbstractTableModel and an ITableLayer.
     */
    public static ExportableTable create(String name, ARmesTableModel tableModel) {
        return create(name, tableModel, tableModel);
    }

    /**
     * Header cells take managers from getHeaderManagerAt(column) and data cells from
     * getCellManagerAt(row, column), so the layer can format each cell on its own. Rows and
     * columns are walked by model index, since no JTable is involved here.
     */
    public static ExportableTable create(String name, AbstractTableModel tableModel, ITableLayer tableLayer) {
        ExportableTable exportableTable = new ExportableTable(name);
        ExportableRow exportableHeader = new ExportableRow("Header");
        for (int i = 0; i < tableModel.getColumnCount(); i++) {
            Object cellObject = tableModel.getColumnName(i);
            ICellManager cellManager = tableLayer.getHeaderManagerAt(i);
            exportableHeader.addExportableCell(new ExportableDataCell(cellObject, cellManager));
        }
        exportableTable.addExportableRow(exportableHeader);
        for (int i = 0; i < tableModel.getRowCount(); i++) {
            ExportableRow exportableRow = new ExportableRow("");
            for (int j = 0; j < tableModel.getColumnCount(); j++) {
                Object cellObject = tableModel.getValueAt(i, j);
                ICellManager cellManager = tableLayer.getCellManagerAt(i, j);
                exportableRow.addExportableCell(new ExportableDataCell(cellObject, cellManager));
            }
            exportableTable.addExportableRow(exportableRow);
        }
        return exportableTable;
    }

    public static ExportableTable create(String name, TableModel tm) {
        // A null table skips the color step in the three-argument overload, so cells carry only
        // their values.
        return create(name, tm, null);
    }

    public static ExportableTable create(String name, TableModel model, JTable table) {
        ExportableTable expTable = new ExportableTable(name);
        // One manager instance is shared by every data cell and another by every header cell, so
        // setting the header flag on the shared formatter affects all header cells at once.
        StringCellManager managerDefault = new StringCellManager();
        StringCellManager managerHeader = new StringCellManager();
        ExportableRow rowHeader = new ExportableRow("Header");
        for (int i = 0; i < model.getColumnCount(); i++) {
            Object cellObject = model.getColumnName(i);
            managerHeader.getFormatter().setHeader(true);
            rowHeader.addExportableCell(new ExportableDataCell(cellObject, managerHeader));
        }
        expTable.addExportableRow(rowHeader);
        for (int row = 0; row < model.getRowCount(); row++) {
            ExportableRow er = new ExportableRow("");
            for (int col = 0; col < model.getColumnCount(); col++) {
                Object cellObject = model.getValueAt(row, col);
                ExportableDataCell cell = new ExportableDataCell(cellObject, managerDefault);
                // Colors are read as if the cell were unselected and unfocused, and the cell is
                // added to the row whether or not coloring succeeds.
                try {
                    if (table != null) {
                        cell.setCellColor(table, cellObject, false, false, row, col);
                    }
                } catch (Exception e) {
                }
                er.addExportableCell(cell);
            }
            expTable.addExportableRow(er);
        }
        return expTable;
    }

    public static ExportableTable create(String name, JTable jt) {
        // An empty column list with excluir set to true exports every column.
        return create(name, jt, new int[0], true);
    }

    public static ExportableTable create(String name, JTable jt, int[] cols, boolean excluir) {
        ExportableTable et = new ExportableTable(name);
        //A qué columnas se incluirán en la exportación
        final int columnCount = jt.getColumnCount();
        // Column selection example: with 4 columns and cols {1, 3}, excluir true yields {0, 2} and
        // false yields {1, 3}. Indices outside 0..columnCount-1 never match in the loops below,
        // and duplicates collapse in the set.
        Set<Integer> colsToExport = new HashSet();
        if (excluir) {
            //Excluir algunas columnas de la exportación
            for (int i = 0; i < columnCount; i++) {
                colsToExport.add(i);
            }
            for (int j = 0; j < cols.length; j++) {
                colsToExport.remove(cols[j]);
            }
        } else {
            //Incluir algunas columnas de la exportación
            for (int j = 0; j < cols.length; j++) {
                colsToExport.add(cols[j]);
            }
        }
        //Obtener el modelo abstracto de la tabla
        if (!(jt.getModel() instanceof AbstractTableModel)) {
            throw new RmesRuntimeException("El modelo de la table debe ser de tipo 'AbstractTableModel'");
        }
        AbstractTableModel model = (AbstractTableModel) jt.getModel();
        //Estableciendo cabeceras
        StringCellManager strManagerHeader = new StringCellManager();
        strManagerHeader.getFormatter().setHeader(true);
        ExportableRow rowHeader = new ExportableRow("Header");
        // Columns and rows are walked by view index and the same index is passed to the JTable, so
        // header and data follow the view order and any row filter.
        for (int i = 0; i < columnCount; i++) {
            if (colsToExport.contains(i)) {
                //Obtiendo el nombre de la columna
                String colName = jt.getColumnName(i);
                rowHeader.addExportableCell(new ExportableDataCell(colName, strManagerHeader));
            }
        }
        et.addExportableRow(rowHeader);
        //Estableciendo otras filas
        StringCellManager strManagerData = new StringCellManager();
        for (int i = 0; i < jt.getRowCount(); i++) {
            ExportableRow er = new ExportableRow("");
            for (int j = 0; j < columnCount; j++) {
                if (colsToExport.contains(j)) {
                    Object cellObject = jt.getValueAt(i, j);
                    // Color values are stored as the cell value with empty text instead of being
                    // rendered.
                    if (cellObject instanceof Color) {
                        ExportableDataCell edc = new ExportableDataCell("", strManagerData);
                        edc.setValue(cellObject);
                        er.addExportableCell(edc);
                    } else {
                        //Obtener el JComponent que representa la celda
                        TableCellRenderer tcr = jt.getDefaultRenderer(jt.getColumnClass(j));
                        Component c = tcr.getTableCellRendererComponent(jt, cellObject, false, false, i, j);
                        //Pregunta por el tipo de componente introducido
                        if (c instanceof JLabel) {
                            JLabel label = (JLabel) c;
                            ExportableDataCell edc = new ExportableDataCell(label.getText(), strManagerData);
                            er.addExportableCell(edc);
                        } else if (c instanceof JCheckBox) {
                            JCheckBox check = (JCheckBox) c;
                            ExportableDataCell edc = new ExportableDataCell(check.isSelected() ? Keys.Si : Keys.No, strManagerData);
                            er.addExportableCell(edc);
                        } else {
                            // Any renderer component that is neither a JLabel nor a JCheckBox
                            // exports the cell value as text.
                            ExportableDataCell edc = new ExportableDataCell(cellObject == null ? "" : cellObject.toString(), strManagerData);
                            er.addExportableCell(edc);
                        }
                    }
                }
            }
            et.addExportableRow(er);
        }
        return et;
    }

    /**
     * Header cells share a single StringCellManager and take their text from the model's column
     * names.
     */
    public static ExportableTable create(String name, AbstractTableModel tableModel, ADataCellFormatter... cellFormatters) {
        ExportableTable exportableTable = new ExportableTable(name);
        StringCellManager headerManager = new StringCellManager();
        ExportableRow exportableHeader = new ExportableRow("Header");
        for (int i = 0; i < tableModel.getColumnCount(); i++) {
            Object cellObject = tableModel.getColumnName(i);
            exportableHeader.addExportableCell(new ExportableDataCell(cellObject, headerManager));
        }
        exportableTable.addExportableRow(exportableHeader);
        
        return exportableTable;
    }
}
