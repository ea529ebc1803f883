package cl.cgs.pos.ide.model.lcc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cash flow table renderer: the row labels (column 0) on the left, the amounts (already formatted
 * by the model) on the right, and the result rows (EBIT, profits and net flow) in bold; a negative
 * amount is shown in red.
 */
@SuppressWarnings("serial")
public class CashFlowCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        label.setHorizontalAlignment(column == 0 ? SwingConstants.LEFT : SwingConstants.RIGHT);
        // The label is read from model column 0 through convertRowIndexToModel, so the bold rows
        // stay right when the table is sorted or filtered.
        String rowName = String.valueOf(table.getModel().getValueAt(table.convertRowIndexToModel(row), 0));
        boolean result = rowName.equals("EBIT") || rowName.startsWith("Utilidad") || rowName.equals("Flujo neto");
        // The font is set on every call because one label renders all cells. Otherwise bold would
        // carry over to later cells.
        label.setFont(label.getFont().deriveFont(result ? Font.BOLD : Font.PLAIN));
        if (!isSelected) {
            boolean negative = column > 0 && value != null && value.toString().trim().startsWith("-");
            label.setForeground(negative ? Color.RED : table.getForeground());
        }
        return label;
    }
}
