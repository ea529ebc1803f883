package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.excel.IExcelCellExporter;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Maneja un tipo de celda: como se muestra, se edita y se exporta a Excel.
 */
public interface ICellManager {

    TableCellRenderer getTableCellRenderer();

    /**
     * May return null for cells that cannot be edited, as TendencyCellManager does.
     */
    TableCellEditor getTableCellEditor();

    IExcelCellExporter getExcelCellExporter();
}
