/*
 * Builds an exportable copy of a table model. A header row holds the column names, then comes one
 * row per model row. Each data cell is paired with the model's cell manager for that position, so
 * the export formats it the same way the table does.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class POSExportableTableCreator {

    private static POSExportableTableCreator instance;

    public static POSExportableTableCreator getInstance() {
        // The single instance is made on the first call and returned on every later call.
        instance = (instance == null) ? new POSExportableTableCreator() : instance;
        return instance;
    }

    public ExportableTable create(String name, APOSTableModel model) {
        // All header cells share one string manager, so column names are exported as plain text.
        StringCellManager headerManager = new StringCellManager();
        ExportableTable et = new ExportableTable(name);
        ExportableRow eh = new ExportableRow("Header");
        for (int i = 0; i < model.getColumnCount(); i++) {
            Object cellObject = model.getColumnName(i);
            eh.addExportableCell(new ExportableDataCell(cellObject, headerManager));
        }
        et.addExportableRow(eh);
        for (int i = 0; i < model.getRowCount(); i++) {
            // Data rows get an empty name; only the first row is named "Header".
            ExportableRow er = new ExportableRow("");
            for (int j = 0; j < model.getColumnCount(); j++) {
                Object cellObject = model.getValueAt(i, j);
                // The manager comes from the model per cell, so cells in the same column may carry
                // different managers.
                er.addExportableCell(new ExportableDataCell(cellObject, model.getCellManagerAt(i, j)));
            }
            et.addExportableRow(er);
        }
        return et;
    }
}
