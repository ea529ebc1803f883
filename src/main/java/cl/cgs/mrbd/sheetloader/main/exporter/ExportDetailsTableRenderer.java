/*
 * Draws the cells of the export details table with one shared label. Double values are formatted
 * by RmesNumberFormat and right-aligned; anything else is shown left-aligned through toString.
 */
package cl.cgs.mrbd.sheetloader.main.exporter;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class ExportDetailsTableRenderer implements TableCellRenderer {

    private JLabel label;

    public ExportDetailsTableRenderer() {
        label = new JLabel();
        // Opaque so the background set for each cell is painted.
        label.setOpaque(true);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        String strValue = "";
        // Alignment is reset on every call because the same label serves each cell.
        if (value instanceof Double) {
            double dblValue = (Double) value;
            strValue = RmesNumberFormat.format(2, dblValue);
            label.setHorizontalAlignment(SwingConstants.RIGHT);

        } else {
            strValue = value.toString();
            label.setHorizontalAlignment(SwingConstants.LEFT);
        }
        label.setText(strValue);

        label.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());

        return label;
    }
}
