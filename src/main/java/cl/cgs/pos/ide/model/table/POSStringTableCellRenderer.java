/*
 * Extends the default renderer to left-align text cells and to set the background from
 * TableUtilities.getColor, which takes the table, the cell's position, selection and focus.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows text cells of the simulation tables left aligned, with the suite's cell colours.
 */
public class POSStringTableCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The cast holds because DefaultTableCellRenderer is itself a JLabel and returns itself.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        label.setHorizontalAlignment(SwingConstants.LEFT);
        // Set after the superclass call so that it overrides the background chosen there.
        label.setBackground(TableUtilities.getColor(table, row, column, isSelected, hasFocus));
        return label;
    }
}
