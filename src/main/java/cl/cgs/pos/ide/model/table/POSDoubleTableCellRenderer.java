/*
 * Right-aligned label renderer for double cells. It formats like the double editor: "-" for null,
 * NaN or infinite, a fixed decimal count when it is 0 to 10, otherwise the library default. One
 * label is reused for every cell.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class POSDoubleTableCellRenderer implements TableCellRenderer {

    private JLabel label;
    private int decimals;

    public POSDoubleTableCellRenderer() {
        this(-1);
    }

    public POSDoubleTableCellRenderer(int decimals) {
        this.decimals = decimals;
        label = new JLabel();
        label.setOpaque(true);
        label.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        String strValue = "-";
        if (value != null) {
            // A non-null value must be a Double, or the cast throws.
            double dblValue = (double) value;
            if (!Double.isInfinite(dblValue) && !Double.isNaN(dblValue)) {
                // For example, decimals of -1 or 11 both fall through to the default format.
                if (decimals >= 0 && decimals <= 10) {
                    strValue = RmesNumberFormat.format(decimals, dblValue);
                } else {
                    strValue = RmesNumberFormat.format(dblValue);
                }
            }
        }
        label.setText(strValue);
        // The background comes from the shared table colouring, so selection and focus look the
        // same as in other renderers.
        label.setBackground(TableUtilities.getColor(table, row, column, isSelected, hasFocus));
        return label;
    }
}
