/*
 * Renders table cells according to the value's type. Double values become formatted text, Boolean
 * values become localized true/false words, DataContainer and CSIContainer values become a button
 * labeled Keys.Ver, and anything else shows its toString text. One label and one button are reused
 * for every cell, so each call overwrites their text and background before returning one of them.
 */
package cl.cgs.rmes.ide.imported.info;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class DistFitterInfoTableRenderer implements TableCellRenderer {

    private JLabel label = new JLabel();
    private JButton button;

    public DistFitterInfoTableRenderer() {
        // Without opacity a JLabel paints no background, so the color chosen in setColor would not
        // show.
        label.setOpaque(true);
        button = new JButton();
        button.setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Only Double is matched here, so Integer or other Number values fall through to the
        // toString branch.
        if (value instanceof Double) {
            double d = ((Number) value).doubleValue();
            String dFormat = RmesNumberFormat.format(3, d);
            label.setText(dFormat);

            setColor(label, table, isSelected);
            return label;
        } else if (value instanceof Boolean) {
            boolean b = (Boolean) value;
            String text = b ? Utilities.getString("Verdadero") : Utilities.getString("Falso");
            label.setText(text);

            setColor(label, table, isSelected);
            return label;
        } else if (value instanceof DataContainer) {
            // Both container types get the same button, which only shows the Keys.Ver text and not
            // the value itself.
            button.setText(Keys.Ver);
            setColor(button, table, isSelected);
            return button;
        } else if (value instanceof CSIContainer) {
            button.setText(Keys.Ver);
            setColor(button, table, isSelected);
            return button;
        } else {
            label.setText(value.toString());

            setColor(label, table, isSelected);
            return label;
        }
    }

    /**
     * Only the background is updated, so selected rows take the table's selection background and
     * other rows take its normal background.
     */
    private void setColor(Component c, JTable table, boolean isSelected) {
        Color color = isSelected ? table.getSelectionBackground() : table.getBackground();
        c.setBackground(color);
    }
}
