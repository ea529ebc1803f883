/*
 * Renders cells of the invalid characters table with the warning color when the model marks the
 * cell invalid, and with the table background otherwise. Selected cells keep the selection colors.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Paints the cells of the invalid characters table that hold invalid characters.
 */
public class TableRendererColor extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final WarningCharacterTableModel model;

    public TableRendererColor(WarningCharacterTableModel model) {
        this.model = model;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // The default renderer sets the text and the selection colors first.
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Selected cells are left as they are, so the selection stays visible.
        if (!isSelected) {
            // View indexes are converted to model indexes, so the right cells stay colored after
            // sorting or column moves.
            boolean invalid = model.isInvalid(table.convertRowIndexToModel(row), table.convertColumnIndexToModel(column));
            // The background must be reset on valid cells because one renderer component paints
            // every cell; otherwise the warning color would carry over.
            c.setBackground(invalid ? WarningDetailsTableModel.WARNING_COLOR : table.getBackground());
        }
        return c;
    }
}
