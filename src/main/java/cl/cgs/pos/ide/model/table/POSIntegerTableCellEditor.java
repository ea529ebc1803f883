/*
 * Right-aligned text-field editor for integer cells. The value is formatted into the field when
 * editing starts. Editing can only end once the text parses as an integer. The parsed number is
 * then returned as the cell value.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

public class POSIntegerTableCellEditor extends AbstractCellEditor
        implements TableCellEditor {

    private JTextField text;

    public POSIntegerTableCellEditor() {
        text = new JTextField();
        text.setOpaque(true);
        text.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The value must be a non-null Integer; null fails when it is unboxed.
        int intValue = (int) value;
        text.setText(RmesNumberFormat.formatInteger(intValue));
        text.selectAll();
        return text;
    }

    @Override
    public Object getCellEditorValue() {
        try {
            return RmesNumberFormat.parseInteger(text.getText());
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean stopCellEditing() {
        try {
            RmesNumberFormat.parseInteger(text.getText());
        } catch (ParseException ex) {
            return false;
        }
        return super.stopCellEditing();
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
        // A mouse needs a double click to start editing; keyboard events start it at once.
        if (anEvent instanceof MouseEvent) {
            return ((MouseEvent) anEvent).getClickCount() >= 2;
        }
        return true;
    }
}
