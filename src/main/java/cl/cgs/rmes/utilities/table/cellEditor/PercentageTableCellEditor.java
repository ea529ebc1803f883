package cl.cgs.rmes.utilities.table.cellEditor;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * Editor de un porcentaje escrito como numero (50 es 50 %); devuelve el texto escrito sin el
 * signo %, y el modelo lo convierte.
 */
public class PercentageTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private final JTextField textField = new JTextField();

    public PercentageTableCellEditor() {
        textField.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Object getCellEditorValue() {
        // Every % sign is removed before trimming, so an entry of " 12.5 % " comes back as "12.5".
        return textField.getText().replace("%", "").trim();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        // The field shows the value's toString as is; null shows an empty field.
        textField.setText(value != null ? value.toString() : "");
        return textField;
    }
}
