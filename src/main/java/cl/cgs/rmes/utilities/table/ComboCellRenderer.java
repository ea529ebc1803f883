package cl.cgs.rmes.utilities.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.UIManager;

/**
 * Muestra el texto de una celda dentro de un combo, como el editor que la cambia.
 */
public class ComboCellRenderer {

    private final JComboBox<String> combo = new JComboBox<String>();

    public Component getComponent(String text, boolean isSelected) {
        // The combo is refilled with a single item on every call, so it shows exactly this text.
        combo.removeAllItems();
        combo.addItem(text);
        combo.setSelectedIndex(0);
        combo.setBackground(isSelected ? UIManager.getColor("Table.selectionBackground") : Color.WHITE);
        return combo;
    }
}
