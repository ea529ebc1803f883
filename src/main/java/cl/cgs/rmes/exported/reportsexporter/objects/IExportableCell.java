package cl.cgs.rmes.exported.reportsexporter.objects;

import cl.cgs.rmes.ide.cell.manager.ICellManager;

import java.awt.Color;

/**
 * A cell of an exported table: its value, the manager that formats it and its background.
 */
public interface IExportableCell {

    /**
     * May be null; ExportableTable shows a null value as an empty string.
     */
    Object getValue();

    ICellManager getManager();

    /**
     * Null when the cell keeps the default background.
     */
    Color getCellColor();
}
