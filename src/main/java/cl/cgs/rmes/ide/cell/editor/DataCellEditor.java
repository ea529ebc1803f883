/*
 * Text-field table cell editor driven by a formatter. getTableCellEditorComponent shows the cell
 * value formatted and fully selected, stopCellEditing parses the typed text into value, and
 * getCellEditorValue returns that parsed value to the table. When parsing fails, editing continues
 * and the field gets a red border.
 */
package cl.cgs.rmes.ide.cell.editor;

import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;

import java.awt.Color;
import java.awt.Component;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Edita la celda como texto: muestra el valor con el formateador y lee el texto con el. Text that
 * does not parse keeps the editor open with a red border.
 */
public class DataCellEditor extends AbstractCellEditor implements TableCellEditor {

    private final IDataCellFormatter formatter;
    private final JTextField textField = new JTextField();
    /**
     * Set when editing starts, and replaced by the parsed text only when stopCellEditing succeeds.
     */
    private Object value;

    public DataCellEditor(IDataCellFormatter formatter) {
        this.formatter = formatter;
        textField.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.value = value;
        // Resets the border, because a failed parse in an earlier edit may have left it red.
        textField.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        textField.setHorizontalAlignment(formatter.getHorizontalAlignment());
        // A null value shows as empty text and is not passed to the formatter.
        textField.setText(value == null ? "" : formatter.format(value));
        textField.selectAll();
        return textField;
    }

    @Override
    public boolean stopCellEditing() {
        try {
            value = formatter.parse(textField.getText());
        } catch (ParseException | RuntimeException ex) {
            // Returning false tells the table the edit is not finished, so the editor stays open;
            // a RuntimeException from parse counts as a failed parse too.
            textField.setBorder(BorderFactory.createLineBorder(Color.RED));
            return false;
        }
        // super fires editingStopped, after which the table reads getCellEditorValue.
        return super.stopCellEditing();
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }
}
