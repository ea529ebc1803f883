/*
 * Edits any cell value as plain text: the field shows toString, or empty text for null, and the
 * edit always ends with the typed String, whatever type the cell held.
 */
package cl.cgs.rmes.utilities.table.cellEditor;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Editor de texto: muestra el valor de la celda y devuelve el texto escrito.
 */
public class StringTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private final JTextField textField = new JTextField();

    @Override
    public Object getCellEditorValue() {
        return textField.getText();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        textField.setText(value != null ? value.toString() : "");
        return textField;
    }
}
