package cl.cgs.rmes.utilities.components.rmestable.editor;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Edits a cell as text: the converter formats the cell value and parses the typed text back.
 * Text that does not parse leaves the cell value as it was.
 */
public class RmesCellEditorText implements RmesCellEditor {

    private final IConverter converter;
    private final JTextField textField = new JTextField();
    private Object sourceValue;

    public RmesCellEditorText(IConverter converter) {
        this.converter = converter;
    }

    @Override
    public RmesCellEditor set(String key, Object value) {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RmesCellEditor edit(JTable table, Object sourceValue, boolean selected) {
        this.sourceValue = sourceValue;
        textField.setText(sourceValue == null ? "" : converter.format(sourceValue));
        textField.selectAll();
        return this;
    }

    @Override
    public Component getComponent() {
        return textField;
    }

    @Override
    public Object getValue() {
        try {
            return converter.parse(textField.getText());
        } catch (ParseException e) {
            return sourceValue;
        }
    }
}
