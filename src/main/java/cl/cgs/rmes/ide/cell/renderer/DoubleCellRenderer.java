/*
 * Renders Double cells as right-aligned text with a fixed number of decimals, formatted by
 * RmesNumberFormat, on a background from TableUtilities.getColor. The no-argument constructor
 * reads the decimal count from Configuration once.
 */
package cl.cgs.rmes.ide.cell.renderer;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class DoubleCellRenderer implements TableCellRenderer {

    /**
     * The decimal count is fixed at construction, so a later change to the configured decimals
     * does not affect an existing renderer.
     */
    private int decimals;
    protected JLabel label;

    public DoubleCellRenderer() {
        this(Configuration.getInstance().getDecimals());
    }

    public DoubleCellRenderer(int decimals) {
        this.decimals = decimals;
        label = new JLabel();
        label.setOpaque(true);
        label.setFont(label.getFont().deriveFont(Font.PLAIN));
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus,
            int row, int column) {

        // One label serves every cell, so its text, icon and alignment are overwritten on each
        // call.
        label.setText(RmesNumberFormat.format(decimals, (Double) value));
        label.setIcon(null);
        label.setHorizontalAlignment(SwingConstants.RIGHT);

        Color color = TableUtilities.getColor(table, row, column, isSelected, hasFocus, table.getBackground());
        label.setBackground(color);

        return label;
    }
}
