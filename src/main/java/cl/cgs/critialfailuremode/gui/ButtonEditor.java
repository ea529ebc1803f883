package cl.cgs.critialfailuremode.gui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Edits a cell as a button: a press ends the edit and leaves the value unchanged, so the table's
 * own mouse handling reacts to the click.
 */
public class ButtonEditor extends DefaultCellEditor {

    private final JButton button;
    /**
     * The value the edit started with. getCellEditorValue hands it back untouched, so a press
     * never alters the cell.
     */
    private Object value;

    public ButtonEditor(JTextField textField) {
        super(textField);
        button = new JButton();
        button.setOpaque(true);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Ends the edit on every press, and the table then stores the unchanged value.
                fireEditingStopped();
            }
        });
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.value = value;
        button.setText(value == null ? "" : value.toString());
        return button;
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }
}
