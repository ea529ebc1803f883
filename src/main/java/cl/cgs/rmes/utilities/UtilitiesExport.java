/*
 * Builds shared pieces for exported reports. For now, this is a title block made of one table with
 * one row and one cell.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.ide.cell.manager.IDataCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

/**
 * Piezas comunes de los reportes exportados.
 */
public class UtilitiesExport {

    private UtilitiesExport() {
    }

    /**
     * Tabla de una sola celda con el titulo, con formato de encabezado.
     */
    public static ExportableTable getExportableTitle(String title) {
        ExportableTable table = new ExportableTable(title);
        // The row is created with an empty name, so only the cell carries the title.
        ExportableRow row = new ExportableRow("");
        IDataCellManager titleManager = new StringCellManager();
        // Marks the cell formatter as a header, so the exporter styles the title apart from data
        // rows.
        titleManager.getFormatter().setHeader(true);
        row.addExportableCell(new ExportableDataCell(title, titleManager));
        table.addExportableRow(row);
        return table;
    }
}
