/*
 * Renders a table cell as an opaque button labelled with the cell's text. One instance is reused
 * for every cell, and it returns itself after being recoloured.
 */
package cl.cgs.critialfailuremode.gui;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a cell as a button carrying the cell's text.
 */
public class ButtonRenderer extends JButton implements TableCellRenderer {

    public ButtonRenderer() {
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // Selected cells take the table's selection colours. Unselected cells take the look and
        // feel's button background, so they still look like buttons.
        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());
            setBackground(UIManager.getColor("Button.background"));
        }
        // A null value gives an empty label.
        setText(value == null ? "" : value.toString());
        return this;
    }
}
