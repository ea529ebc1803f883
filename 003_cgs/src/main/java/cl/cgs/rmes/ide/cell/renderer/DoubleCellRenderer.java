/*
 * Draws a numeric table cell as a right-aligned, opaque, plain-font label. The text is the value
 * formatted to a fixed number of decimals. A single JLabel is reused and restamped for every cell.
 */
package cl.cgs.rmes.ide.cell.renderer;

import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class DoubleCellRenderer implements TableCellRenderer {

    private int decimals;
    protected JLabel label;

    public DoubleCellRenderer(int decimals) {
        this.decimals = decimals;
        label = new JLabel();
        label.setOpaque(true);
        label.setFont(label.getFont().deriveFont(Font.PLAIN));
    }

    @Override
    public Component getTableCellRendererComponent(JTable t, Object val, boolean sel, boolean foc, int row, int column ) {
        // The value must be a non-null Double; anything else fails on the cast or unboxing.
        label.setText(RmesNumberFormat.format(decimals, ((Double)val).doubleValue()));
        label.setIcon(null);
        label.setHorizontalAlignment(JLabel.RIGHT);
        // The table's own background is the fallback handed to TableUtilities.getColor.
        Color color = TableUtilities.getColor(t, row, column, sel, foc, t.getBackground());
        label.setBackground(color);
        return label;
    }
}
