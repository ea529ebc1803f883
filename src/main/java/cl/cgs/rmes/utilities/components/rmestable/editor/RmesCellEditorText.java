/*
 * A text-field cell editor. edit puts the formatted value in the field and remembers that value,
 * and getValue parses the field back through the converter, falling back to the remembered value.
 */
package cl.cgs.rmes.utilities.components.rmestable.editor;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Edits a cell as text: the converter formats the cell value and parses the typed text back.
 * Text that does not parse leaves the cell value as it was. Option: "align" (SwingConstants value
 * or "left", "center", "right").
 */
public class RmesCellEditorText implements RmesCellEditor {

    private IConverter converter;
    private final JTextField textField = new JTextField();
    private Object sourceValue;

    public RmesCellEditorText(IConverter converter) {
        this.converter = converter;
    }

    /**
     * Swaps the converter and returns the editor so calls can be chained. The new converter takes
     * effect from the next edit or getValue.
     */
    public RmesCellEditorText converter(IConverter converter) {
        this.converter = converter;
        return this;
    }

    @Override
    public RmesCellEditor set(String key, Object value) {
        if ("align".equals(key)) {
            // A Number is taken as a SwingConstants alignment. Keys other than "align" are
            // ignored.
            if (value instanceof Number) {
                textField.setHorizontalAlignment(((Number) value).intValue());
            } else {
                // Text is trimmed and lower-cased, so " Right " aligns right. Any other text
                // centers, including null, which becomes "null".
                String str = String.valueOf(value).trim().toLowerCase();
                textField.setHorizontalAlignment("left".equals(str) ? SwingConstants.LEFT
                        : "right".equals(str) ? SwingConstants.RIGHT : SwingConstants.CENTER);
            }
        }
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RmesCellEditor edit(JTable table, Object sourceValue, boolean selected) {
        // Kept as the value to return when the typed text fails to parse.
        this.sourceValue = sourceValue;
        textField.setText(sourceValue == null ? "" : converter.format(sourceValue));
        // Selecting the text means that typing replaces the old value.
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
            // If the text typed over a cell holding 5 does not parse, 5 is returned and the cell
            // stays as it was.
            return sourceValue;
        }
    }
}
