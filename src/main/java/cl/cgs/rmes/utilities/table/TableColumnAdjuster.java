/*
 * Sizes each column of a table to its widest content: the header as drawn by its header renderer,
 * and every row as drawn by the table's own renderer for that cell. adjustColumns walks all
 * columns, and setMaxSizeToCol can then cap a single column.
 */
package cl.cgs.rmes.utilities.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Ajusta el ancho de cada columna al mas ancho de su encabezado y sus celdas.
 */
public class TableColumnAdjuster {

    /**
     * Extra pixels added to every column after measuring.
     */
    private static final int SPACING = 6;

    private final JTable table;

    public TableColumnAdjuster(JTable table) {
        this.table = table;
    }

    public void adjustColumns() {
        for (int col = 0; col < table.getColumnCount(); col++) {
            adjustColumn(col);
        }
    }

    private void adjustColumn(int col) {
        TableColumn column = table.getColumnModel().getColumn(col);
        int width = 0;
        TableCellRenderer headerRenderer = column.getHeaderRenderer();
        // Columns without their own header renderer are measured with the header's default one;
        // with no header at all, the header is not measured.
        if (headerRenderer == null && table.getTableHeader() != null) {
            headerRenderer = table.getTableHeader().getDefaultRenderer();
        }
        if (headerRenderer != null) {
            // Row -1 marks the header cell for the renderer.
            Component c = headerRenderer.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col);
            width = c.getPreferredSize().width;
        }
        for (int row = 0; row < table.getRowCount(); row++) {
            // prepareRenderer sets up the component as it would be painted, so the measured width
            // matches the text actually shown.
            Component c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
            width = Math.max(width, c.getPreferredSize().width + table.getIntercellSpacing().width);
        }
        // Example: header 40 pixels, widest cell 55 plus 1 pixel of spacing gives 56, and 56 + 6 =
        // 62.
        width += SPACING;
        if (table.getTableHeader() != null) {
            // Marking the column as the one being resized makes the table's layout keep the new
            // width rather than spreading it among the other columns.
            table.getTableHeader().setResizingColumn(column);
        }
        column.setPreferredWidth(width);
        column.setWidth(width);
    }

    /**
     * Limita el ancho de la columna a maxWidth.
     */
    public void setMaxSizeToCol(int col, int maxWidth) {
        TableColumn column = table.getColumnModel().getColumn(col);
        // The current width changes only when it exceeds the cap; a narrower column keeps its
        // width.
        if (column.getPreferredWidth() > maxWidth) {
            column.setPreferredWidth(maxWidth);
            column.setWidth(maxWidth);
        }
        // The maximum is set in all cases, so the user cannot drag the column wider later.
        column.setMaxWidth(maxWidth);
    }
}
