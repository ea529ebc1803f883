/*
 * Draws a Boolean table cell as a checkbox. One checkbox is reused for every cell, so each call
 * sets both its check state and its background: the table selection color for selected rows,
 * otherwise the color given through setBgColor.
 */
package cl.cgs.rmes.utilities.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer de valores Boolean como casilla.
 */
public class CheckCellRenderer implements TableCellRenderer {

    private final JCheckBox check;
    /**
     * Background of unselected cells; white until setBgColor is called.
     */
    private Color bgColor = Color.WHITE;

    public CheckCellRenderer() {
        this(SwingConstants.CENTER);
    }

    public CheckCellRenderer(int align) {
        check = new JCheckBox();
        check.setOpaque(true);
        check.setHorizontalAlignment(align);
    }

    public void setAlign(int align) {
        check.setHorizontalAlignment(align);
    }

    public void setBgColor(Color bgColor) {
        this.bgColor = bgColor;
    }

    public Component getComponent(Boolean value, boolean isSelected) {
        return getComponent(value, isSelected, false);
    }

    /**
     * hasFocus is accepted but does not change the drawing.
     */
    public Component getComponent(Boolean value, boolean isSelected, boolean hasFocus) {
        check.setSelected(value != null && value);
        // The selection color comes from the current look and feel through UIManager, not from the
        // table.
        check.setBackground(isSelected ? UIManager.getColor("Table.selectionBackground") : bgColor);
        return check;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // Non-Boolean values, null included, are drawn unchecked.
        return getComponent(value instanceof Boolean ? (Boolean) value : Boolean.FALSE, isSelected, hasFocus);
    }
}
