/*
 * Renderer for the subsystem table, with one label style per column. Column 0 is left-aligned text
 * on light gray, column 1 is a date, column 2 a right-aligned number, and column 3 a bold
 * right-aligned percentage. In row 0, columns 2 and 3 are also drawn on light gray. It reads the
 * MTRow from the table's model, so the table must use an MTSubsystemTableModel or the cast fails.
 * The text colour of every cell in columns 0 to 3 comes from getForeground.
 */
package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableRendererFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class MTSubsystemTableRenderer implements TableCellRenderer, MTSubsystemTableConstants {

    /**
     * Supplies the label renderers for left and right alignment.
     */
    private final TableRendererFactory factory = new TableRendererFactory();

    @Override
    public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {

        MTSubsystemTableModel model = (MTSubsystemTableModel) table.getModel();
        MTRow mtrow = model.getRow();

        if (column == 0) {
            String strValue = value != null ? (String) value : "";
            LabelCellRenderer labelRenderer = factory.getLabel(SwingConstants.LEFT);
            JLabel label = (JLabel) labelRenderer.getComponent(strValue, isSelected);
            // Column 0 is gray on every row, not just row 0, unless the cell is selected.
            label.setBackground(isSelected ? table.getSelectionBackground() : Color.LIGHT_GRAY);
            label.setForeground(getForeground(mtrow, row));
            return label;

        } else if (column == 1) {
            String strValue = value != null ? MTUtils.formatDate((Date) value) : "";
            JLabel label = (JLabel) factory.getLabel(SwingConstants.LEFT).getComponent(strValue, isSelected);
            label.setForeground(getForeground(mtrow, row));
           return label;

        } else if (column == 2) {
            String strValue = value != null ? RmesNumberFormat.format(((Double) value).doubleValue()) : "";
            LabelCellRenderer labelRenderer = factory.getLabel(SwingConstants.RIGHT);
            JLabel label = (JLabel) labelRenderer.getComponent(strValue, isSelected);
            // Only the first row is highlighted gray in the numeric columns.
            if (row == 0) {
                label.setBackground(isSelected ? table.getSelectionBackground() : Color.LIGHT_GRAY);
            }
            label.setForeground(getForeground(mtrow, row));
            return label;

        } else if (column == 3) {
            // formatPer is used here, while the editor scales the same value by 100 when editing.
            String strValue = value != null ? RmesNumberFormat.formatPer(((Double) value).doubleValue()) : "";
            LabelCellRenderer labelRenderer = factory.getLabel(SwingConstants.RIGHT);
            JLabel label = (JLabel) labelRenderer.getComponent(strValue, isSelected);
            if (row == 0) {
                label.setBackground(isSelected ? table.getSelectionBackground() : Color.LIGHT_GRAY);
            }
            label.setForeground(getForeground(mtrow, row));
            label.setFont(label.getFont().deriveFont(Font.BOLD));
            return label;

        }
        // Columns past 3 are shown left-aligned using the value's toString.
        return factory.getLabel(javax.swing.SwingConstants.LEFT).getComponent(value.toString(), isSelected);
    }

    /**
     * Red is returned only for row 0 when the row has an output and that output's MP date is null.
     * A null row or null output falls through to black, as does every other row.
     */
    public Color getForeground(MTRow mtrow, int row) {

        // the first row is drawn red when no MP date is known
        if (row == 0) {
            if (mtrow != null) {
                MTOutput output = mtrow.getOutput();
                if (output != null) {
                    Date mpDate = output.getMpDate();
                    return mpDate == null ? Color.RED : Color.BLACK;
                }

            }
        }
        return Color.BLACK;
    }

}
