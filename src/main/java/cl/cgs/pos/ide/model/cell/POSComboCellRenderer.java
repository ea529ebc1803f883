/*
 * Shows a table cell as a combo box holding a fixed list of choices. A single combo is reused for
 * every cell: each call selects the cell's value and sets the background from
 * TableUtilities.getColor combined with the formatter's background. List items get their text from
 * the formatter, and null becomes an empty string.
 */
package cl.cgs.pos.ide.model.cell;

import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the value as a combo box holding the choices, each shown through the formatter.
 */
public class POSComboCellRenderer implements TableCellRenderer {
    private final IDataCellFormatter formatter;
    private final JComboBox<Object> combo;

    public POSComboCellRenderer(final IDataCellFormatter formatter, Object[] values) {
        this.formatter = formatter;
        combo = new JComboBox<Object>(values);
        combo.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                String text = value == null ? "" : formatter.format(value);
                return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
            }
        });
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean selected, boolean hasFocus, int row, int column) {
        // Because the component is shared, selection and background are reset on every call so one
        // cell's state does not carry into the next.
        combo.setSelectedItem(value);
        combo.setBackground(TableUtilities.getColor(table, row, column, selected, hasFocus, formatter.getBackgroundColor()));
        return combo;
    }
}
