/*
 * Edits a table cell in one text field; with an IConverter the cell value becomes text through
 * format and the typed text becomes a value through parse, otherwise the text is used as is.
 * Pressing Enter calls stopCellEditing, which refuses to end the edit while parse rejects the
 * text, so bad input keeps the editor open.
 */
package cl.cgs.rmes.utilities.table;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * Campo de texto para editar celdas; con convertidor, el valor se muestra y se lee con el.
 */
public class TextCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("rawtypes")
    private final IConverter converter;
    private final JTextField text;

    public TextCellEditor() {
        this(null, SwingConstants.LEFT);
    }

    @SuppressWarnings("rawtypes")
    public TextCellEditor(IConverter converter, int align) {
        this.converter = converter;
        this.text = new JTextField();
        this.text.setHorizontalAlignment(align);
        // Enter commits through stopCellEditing, so it passes the same validation as any other
        // stop.
        this.text.addActionListener(e -> stopCellEditing());
    }

    public void setAlign(int align) {
        text.setHorizontalAlignment(align);
    }

    public Component getComponent(String value) {
        text.setText(value);
        return text;
    }

    public String getText() {
        return text.getText();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        String str;
        // A null cell shows as empty text and never reaches the converter.
        if (value == null) {
            str = "";
        } else if (converter != null) {
            str = converter.format(value);
        } else {
            str = value.toString();
        }
        return getComponent(str);
    }

    @Override
    public Object getCellEditorValue() {
        if (converter == null) {
            return text.getText();
        }
        // Returns null when parse throws ParseException.
        try {
            return converter.parse(text.getText());
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public boolean stopCellEditing() {
        // Parses only to validate; the result is dropped and parsed again in getCellEditorValue.
        // Returning false keeps the editor active so the text can be corrected.
        if (converter != null) {
            try {
                converter.parse(text.getText());
            } catch (ParseException e) {
                return false;
            }
        }
        return super.stopCellEditing();
    }
}
