package cl.cgs.rmes.exported.reportsexporter;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.table.ITableLayer;

import javax.swing.table.TableModel;

/**
 * Builds the exportable table of a table model: a header row with the column names, then one row
 * per model row, each cell formatted by the manager the layer gives for it. Row-header columns,
 * when given, are formatted with the layer's header manager of their column.
 */
public class ExportableTableCreatorDefault {

    /**
     * With no row-header columns, every data cell is formatted with the layer's cell manager for
     * its row and column.
     */
    public ExportableTable create(String title, TableModel model, ITableLayer layer) {
        return create(title, model, layer, new int[0]);
    }

    public ExportableTable create(String title, TableModel model, ITableLayer layer, int rowHeaderColumn) {
        return create(title, model, layer, new int[]{rowHeaderColumn});
    }

    public ExportableTable create(String title, TableModel model, ITableLayer layer, int[] rowHeaderColumns) {
        ExportableTable table = new ExportableTable(title);
        // The header row is always added first, even when the model has no rows, so the table
        // always has at least one row.
        ExportableRow header = new ExportableRow("Header");
        for (int j = 0; j < model.getColumnCount(); j++) {
            header.addExportableCell(new ExportableDataCell(model.getColumnName(j), layer.getHeaderManagerAt(j)));
        }
        table.addExportableRow(header);
        for (int i = 0; i < model.getRowCount(); i++) {
            ExportableRow row = new ExportableRow("");
            for (int j = 0; j < model.getColumnCount(); j++) {
                // A column counts as a row header when it appears anywhere in rowHeaderColumns.
                // Duplicates, and indices outside the model's columns, change nothing.
                boolean rowHeader = false;
                for (int c : rowHeaderColumns) {
                    rowHeader |= (c == j);
                }
                // The model's value is passed as it is, including null. Formatting is left to the
                // chosen manager.
                row.addExportableCell(new ExportableDataCell(model.getValueAt(i, j),
                        rowHeader ? layer.getHeaderManagerAt(j) : layer.getCellManagerAt(i, j)));
            }
            table.addExportableRow(row);
        }
        return table;
    }
}
