/*
 * Draws each cell with the renderer of that cell's manager in the table layer, looked up at the
 * cell's model position. A cell without a manager, or whose manager gives no renderer, is drawn by
 * a plain Swing default renderer.
 */
package cl.cgs.rmes.utilities.table;

import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.ide.cell.manager.ICellManager;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Dibuja cada celda con el renderer de su manager en la capa de formato de la tabla (el mismo que
 * se usa al exportarla).
 */
public class DefaultTableCellRenderer implements TableCellRenderer {

    private final ITableLayer layer;
    private final javax.swing.table.DefaultTableCellRenderer fallback = new javax.swing.table.DefaultTableCellRenderer();

    public DefaultTableCellRenderer(ITableLayer layer) {
        this.layer = layer;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // Negative rows, such as the -1 used for header cells, are passed on without conversion.
        int mrow = row >= 0 ? table.convertRowIndexToModel(row) : row;
        int mcol = table.convertColumnIndexToModel(column);
        ICellManager manager = layer.getCellManagerAt(mrow, mcol);
        TableCellRenderer renderer = manager != null ? manager.getTableCellRenderer() : null;
        if (renderer == null) {
            renderer = fallback;
        }
        // The delegate gets the view row and column, as JTable itself would pass them.
        return renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
