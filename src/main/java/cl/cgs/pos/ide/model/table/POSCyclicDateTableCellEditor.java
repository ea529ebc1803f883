/*
 * Spinner-based table cell editor for cyclic date values. A single spinner is built once and
 * reused for every edit. Each edit loads the cell's default date into the spinner, and the edited
 * Date is wrapped back into a new value object when editing ends.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.pos.ide.model.util.POSCyclicDate;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerDateModel;
import javax.swing.table.TableCellEditor;

public class POSCyclicDateTableCellEditor extends AbstractCellEditor
        implements TableCellEditor {

    private JSpinner spinner;

    public POSCyclicDateTableCellEditor() {
        // Both bounds are null, so any date can be reached; the start value is the default date of
        // the first cyclic date.
        SpinnerDateModel model = new SpinnerDateModel(POSCyclicDate.first().getDefaultDate(), null, null, 13);
        spinner = new JSpinner(model);
        spinner.setEditor(new JSpinner.DateEditor(spinner, POSCyclicDate.DATE_PATTERN));
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The cell value must be a non-null POSCyclicDate, or this throws.
        POSCyclicDate cDate = (POSCyclicDate) value;
        spinner.setValue(cDate.getDefaultDate());
        return spinner;
    }

    @Override
    public Object getCellEditorValue() {
        Date date = (Date) spinner.getValue();
        return new POSCyclicDate(date);
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
        // A mouse needs a double click to start editing; keystrokes and other events start it at
        // once.
        if (anEvent instanceof MouseEvent) {
            return ((MouseEvent) anEvent).getClickCount() >= 2;
        }
        return true;
    }
}
