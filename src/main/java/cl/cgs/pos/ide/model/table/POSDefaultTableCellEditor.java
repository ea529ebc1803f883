/*
 * Delegating editor. Each time editing starts, it asks the table's model for the cell manager of
 * that cell and uses that manager's editor; the model must be an APOSTableModel. The delegate is
 * kept in current so that getting the value, stopping and cancelling all reach the same editor
 * that built the component.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.rmes.ide.cell.manager.ICellManager;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Editor of every cell of a POS table: it hands each cell on to the editor of the cell manager
 * its APOSTableModel gives for it. Mouse edits start after the set number of clicks.
 */
public class POSDefaultTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to two clicks; setClickCount(1) starts editing on a single click.
     */
    private int clickCount = 2;
    private TableCellEditor current;

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    @Override
    public boolean isCellEditable(EventObject e) {
        if (e instanceof MouseEvent) {
            // With the default of 2, a single click does not start editing; keyboard and other
            // non-mouse events always may.
            return ((MouseEvent) e).getClickCount() >= clickCount;
        }
        return true;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Any other model type fails here with a ClassCastException.
        APOSTableModel model = (APOSTableModel) table.getModel();
        ICellManager manager = model.getCellManagerAt(row, column);
        current = manager.getTableCellEditor();
        return current.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    @Override
    public Object getCellEditorValue() {
        // Null before the first edit has started.
        return current == null ? null : current.getCellEditorValue();
    }

    @Override
    public boolean stopCellEditing() {
        // If the delegate refuses to stop, for example because its input does not parse, editing
        // stays open and no stop event is fired.
        if (current != null && !current.stopCellEditing()) {
            return false;
        }
        return super.stopCellEditing();
    }

    @Override
    public void cancelCellEditing() {
        if (current != null) {
            current.cancelCellEditing();
        }
        // The superclass call is what notifies the table's listeners that editing was cancelled.
        super.cancelCellEditing();
    }
}
