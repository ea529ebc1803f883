/*
 * Table cell editor backed by one JSpinner over the caller's model, reused for every edited cell.
 * Editing starts by loading the cell value into the spinner. Stopping first commits the text typed
 * in the spinner's field, so getCellEditorValue returns what the user entered.
 */
package cl.cgs.pos.ide.model.cell;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerModel;
import javax.swing.table.TableCellEditor;

/**
 * Edits the value with a spinner over the given model; {@code property} names the value edited,
 * shown as the spinner's tooltip.
 */
@SuppressWarnings("serial")
public class POSSpinnerCellEditor extends AbstractCellEditor implements TableCellEditor {
    private final JSpinner spinner;

    public POSSpinnerCellEditor(SpinnerModel model, String property) {
        spinner = new JSpinner(model);
        spinner.setToolTipText(property);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The value must be one the model accepts; the standard spinner models throw
        // IllegalArgumentException otherwise.
        spinner.setValue(value);
        return spinner;
    }

    @Override
    public boolean stopCellEditing() {
        try {
            // Without this step, text typed but not yet committed would be lost and the old value
            // returned.
            spinner.commitEdit();
        } catch (ParseException ex) {
            // Text that cannot be parsed keeps the editor open, because returning false tells the
            // table that editing did not stop.
            return false;
        }
        return super.stopCellEditing();
    }

    @Override
    public Object getCellEditorValue() {
        return spinner.getValue();
    }
}
