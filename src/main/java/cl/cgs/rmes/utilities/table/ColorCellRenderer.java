/*
 * Draws a cell holding a Color as a swatch of that color inside a frame painted in the table's
 * background or selection color.
 */
package cl.cgs.rmes.utilities.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Muestra un valor Color como una celda pintada de ese color.
 */
public class ColorCellRenderer extends JLabel implements TableCellRenderer {

    private static final long serialVersionUID = 1L;

    public ColorCellRenderer() {
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // A value that is not a Color leaves the cell in the table's own background, so it looks
        // empty.
        setBackground(value instanceof Color ? (Color) value : table.getBackground());
        Color border = isSelected ? table.getSelectionBackground() : table.getBackground();
        // The 2-pixel top/bottom and 5-pixel side frame insets the swatch, and on selected rows it
        // shows the selection color around it.
        setBorder(BorderFactory.createMatteBorder(2, 5, 2, 5, border));
        return this;
    }
}
