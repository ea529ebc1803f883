/*
 * Chooses the editor of each cell at edit time: it asks the table layer for the cell manager at
 * the cell's model position, delegates to that manager's editor, and relays the delegate's stop
 * and cancel events as its own so the table, which listens only to this editor, learns of them.
 * The relay is attached only to the current delegate, and stopCellEditing and cancelCellEditing
 * detach it while calling the delegate so each event reaches the table once.
 */
package cl.cgs.rmes.utilities.table;

import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.ide.cell.manager.ICellManager;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

/**
 * Edita cada celda con el editor de su manager en la capa de formato de la tabla.
 */
public class DefaultTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private final ITableLayer layer;
    /**
     * Delegate for the cell being edited, or null when that cell has no editor.
     */
    private TableCellEditor current;

    private final CellEditorListener relay = new CellEditorListener() {
        @Override
        public void editingStopped(ChangeEvent e) {
            fireEditingStopped();
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
            fireEditingCanceled();
        }
    };

    public DefaultTableCellEditor(ITableLayer layer) {
        this.layer = layer;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        // The previous delegate is detached first so its later events do not end the new edit.
        if (current != null) {
            current.removeCellEditorListener(relay);
        }
        // View indices are turned into model indices because sorting or moved columns make them
        // differ.
        ICellManager manager = layer.getCellManagerAt(table.convertRowIndexToModel(row),
                table.convertColumnIndexToModel(column));
        current = manager != null ? manager.getTableCellEditor() : null;
        if (current == null) {
            // Null is returned when the cell has no manager or its manager has no editor.
            return null;
        }
        current.addCellEditorListener(relay);
        return current.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    @Override
    public Object getCellEditorValue() {
        return current != null ? current.getCellEditorValue() : null;
    }

    @Override
    public boolean stopCellEditing() {
        if (current != null) {
            current.removeCellEditorListener(relay);
            // If the relay stayed attached, the delegate's stop event would reach the table and
            // super.stopCellEditing would send a second one.
            boolean stopped = current.stopCellEditing();
            current.addCellEditorListener(relay);
            // A refusing delegate, for example one rejecting its input, keeps editing going and no
            // event is sent.
            if (!stopped) {
                return false;
            }
        }
        return super.stopCellEditing();
    }

    @Override
    public void cancelCellEditing() {
        if (current != null) {
            // Detached for the same reason as in stopCellEditing: the table gets a single cancel
            // event, from super.
            current.removeCellEditorListener(relay);
            current.cancelCellEditing();
            current.addCellEditorListener(relay);
        }
        super.cancelCellEditing();
    }
}
