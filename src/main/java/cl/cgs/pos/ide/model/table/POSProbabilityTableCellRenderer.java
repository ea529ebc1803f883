/*
 * Right-aligned label renderer for probability cells. It uses the editor's rules: two decimals in
 * percent mode, three otherwise, with the configured separator. One label is reused for every
 * cell.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class POSProbabilityTableCellRenderer implements TableCellRenderer {

    private JLabel label;
    private boolean percentual = false;

    public POSProbabilityTableCellRenderer() {
        this(false);
    }

    public POSProbabilityTableCellRenderer(boolean percentual) {
        this.percentual = percentual;
        label = new JLabel();
        label.setOpaque(true);
        label.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The value must be a Probability, or the cast throws.
        Probability pValue = (Probability) value;
        char ds = Configuration.getInstance().getDecimalSeparator();
        // For example, percent mode uses 2 decimals and plain mode uses 3, the same as the
        // probability editor.
        int dec = (percentual) ? 2 : 3;
        String str = Probability.format(pValue, dec, ds, percentual);
        label.setText(str);
        // The background comes from the shared table colouring used by the other renderers.
        label.setBackground(TableUtilities.getColor(table, row, column, isSelected, hasFocus));
        return label;
    }
}
