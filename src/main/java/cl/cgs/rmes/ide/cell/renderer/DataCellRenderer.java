/*
 * Renders data cells into one shared JLabel. Text, alignment, bold and italic style, and an
 * optional background come from an IDataCellFormatter. Selection and focus colouring is left to
 * TableUtilities.getColor, which starts from that background.
 */
package cl.cgs.rmes.ide.cell.renderer;

import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Muestra el valor con el texto, alineacion, color y estilo del formateador. One label is reused
 * for every cell, so each call sets all of them.
 */
public class DataCellRenderer implements TableCellRenderer {

    protected final JLabel label;
    protected final IDataCellFormatter formatter;

    public DataCellRenderer(IDataCellFormatter formatter) {
        this.formatter = formatter;
        label = new JLabel();
        label.setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        label.setText(formatter.format(value));
        // Clears any icon left on the shared label, which subclasses can reach through the
        // protected field.
        label.setIcon(null);
        label.setHorizontalAlignment(formatter.getHorizontalAlignment());
        // Header cells are also bold; for example, an italic header gets PLAIN | BOLD | ITALIC.
        int style = Font.PLAIN;
        if (formatter.isBold() || formatter.isHeader()) {
            style |= Font.BOLD;
        }
        if (formatter.isItalic()) {
            style |= Font.ITALIC;
        }
        label.setFont(table.getFont().deriveFont(style));
        // When the formatter gives no background, the table's background is the base.
        Color bg = formatter.getBackgroundColor() != null ? formatter.getBackgroundColor() : table.getBackground();
        label.setBackground(TableUtilities.getColor(table, row, column, isSelected, hasFocus, bg));
        // Reset on every call so a colour set for an earlier cell does not carry over.
        label.setForeground(table.getForeground());
        return label;
    }
}
