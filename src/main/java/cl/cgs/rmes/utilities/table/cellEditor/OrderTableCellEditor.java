/*
 * Edits a Tuple cell by showing getOrder in a text field, with empty text for a null order or a
 * value that is not a Tuple. getCellEditorValue returns the typed String, so the table model
 * receives text rather than a Tuple.
 */
package cl.cgs.rmes.utilities.table.cellEditor;

import cl.cgs.rmes.imported.Tuple;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Editor que muestra el orden de una Tuple y devuelve el texto escrito.
 */
public class OrderTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private final JTextField textField = new JTextField();

    @Override
    public Object getCellEditorValue() {
        return textField.getText();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        String strValue = "";
        // A null cell fails instanceof too and shows empty text.
        if (value instanceof Tuple) {
            String text = ((Tuple) value).getOrder();
            strValue = text != null ? text : "";
        }
        textField.setText(strValue);
        return textField;
    }
}
