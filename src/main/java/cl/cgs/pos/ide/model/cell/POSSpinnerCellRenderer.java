/*
 * Draws a spinner-edited cell as a plain label that is reused for every cell. Text and alignment
 * come from the formatter, with null shown as empty. The background comes from
 * TableUtilities.getColor combined with the formatter's background, and the foreground from the
 * table's selection or normal colour.
 */
package cl.cgs.pos.ide.model.cell;

import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SpinnerModel;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the formatted value of a cell edited by spinner. The spinner model is the editor's; the
 * renderer only shows the value.
 */
public class POSSpinnerCellRenderer implements TableCellRenderer {
    private final IDataCellFormatter formatter;
    private final JLabel label = new JLabel();

    public POSSpinnerCellRenderer(IDataCellFormatter formatter, SpinnerModel model) {
        this.formatter = formatter;
        // Opaque so that the background set for each cell is actually painted, since a JLabel is
        // transparent by default.
        label.setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean selected, boolean hasFocus, int row, int column) {
        label.setText(value == null ? "" : formatter.format(value));
        label.setHorizontalAlignment(formatter.getHorizontalAlignment());
        label.setBackground(TableUtilities.getColor(table, row, column, selected, hasFocus, formatter.getBackgroundColor()));
        label.setForeground(selected ? table.getSelectionForeground() : table.getForeground());
        return label;
    }
}
