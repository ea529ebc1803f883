/*
 * Renders Integer cells as right-aligned decimal text, with the background for the cell's
 * selection and focus state supplied by TableUtilities.getColor.
 */
package cl.cgs.rmes.ide.cell.renderer;

import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class IntegerCellRenderer implements TableCellRenderer {

    protected JLabel label;

    public IntegerCellRenderer() {
        label = new JLabel();
        label.setOpaque(true);
        label.setFont(label.getFont().deriveFont(Font.PLAIN));
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus,
            int row, int column) {

        // A null cell value shows as an empty string rather than the text "null".
        String txt = value != null ? ((Integer) value).toString() : "";
        label.setText(txt);
        // The label is shared across cells, so the icon is cleared every time.
        label.setIcon(null);
        label.setHorizontalAlignment(SwingConstants.RIGHT);

        Color color = TableUtilities.getColor(table, row, column, isSelected, hasFocus, table.getBackground());
        label.setBackground(color);

        return label;
    }
}
