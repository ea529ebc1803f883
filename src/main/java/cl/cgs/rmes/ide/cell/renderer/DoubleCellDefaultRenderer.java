/*
 * Renders Double cells as right-aligned text using RmesNumberFormat's default formatting, with the
 * cell background chosen by TableUtilities.getColor from the selection and focus state.
 */
package cl.cgs.rmes.ide.cell.renderer;

import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class DoubleCellDefaultRenderer implements TableCellRenderer {

    /**
     * The same label is reused for every cell, which is why the icon and alignment are set again
     * on each render.
     */
    protected JLabel label;

    public DoubleCellDefaultRenderer() {
        label = new JLabel();
        label.setOpaque(true);
        // deriveFont(Font.PLAIN) keeps the label's default face and size but drops any bold or
        // italic style.
        label.setFont(label.getFont().deriveFont(Font.PLAIN));
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        label.setText(RmesNumberFormat.format((Double) value));
        label.setIcon(null);
        label.setHorizontalAlignment(SwingConstants.RIGHT);

        Color color = TableUtilities.getColor(table, row, column, isSelected, hasFocus, table.getBackground());
        label.setBackground(color);

        return label;
    }
}
