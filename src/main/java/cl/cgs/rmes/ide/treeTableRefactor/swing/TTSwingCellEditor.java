/*
 * Serves as the single editor for every cell and picks a delegate each time an edit starts. The
 * delegate is the editor of the cell manager that the model gives for the row's node and shifted
 * column, or a shared text-field editor when there is no such manager or it has no editor. A relay
 * listener sits on the current delegate only and re-fires its stop and cancel as this editor's own
 * events, so the table hears the outcome through this object. Value, stop and cancel calls are
 * forwarded to the delegate.
 */
package cl.cgs.rmes.ide.treeTableRefactor.swing;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

/**
 * Editor de un tree table: edita cada celda con el editor del manejador que el modelo da para el
 * nodo y la columna (texto si no tiene uno). The tree column is never edited here.
 */
public class TTSwingCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    protected final TTNodeCellManager cellManager;
    /**
     * Shared by every cell that has no editor of its own, so one text field is reused from edit to
     * edit.
     */
    private final TableCellEditor textEditor = new DefaultCellEditor(new JTextField());
    private TableCellEditor delegate;
    /**
     * Detaching before re-firing means a finished delegate stops reporting to this editor once its
     * edit ends.
     */
    private final CellEditorListener relay = new CellEditorListener() {
        @Override
        public void editingStopped(ChangeEvent e) {
            detach();
            fireEditingStopped();
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
            detach();
            fireEditingCanceled();
        }
    };

    public TTSwingCellEditor(TTNodeCellManager cellManager) {
        this.cellManager = cellManager;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        ATTModel model = (ATTModel) table.getModel();
        int modelColumn = table.convertColumnIndexToModel(column);
        IMesNode node = model.getNodeAt(table.convertRowIndexToModel(row));
        // Model column 0 is the tree column and gets no manager. Data columns reach the model
        // shifted by one, so model column 3 asks for the manager of shifted column 2.
        ICellManager manager = modelColumn > 0 ? model.getModelCellManagerAt(node, modelColumn - 1) : null;
        // The previous delegate loses the relay first, so its later events cannot stop or cancel
        // the new edit.
        detach();
        delegate = (manager != null && manager.getTableCellEditor() != null) ? manager.getTableCellEditor() : textEditor;
        delegate.addCellEditorListener(relay);
        return delegate.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    private void detach() {
        if (delegate != null) {
            delegate.removeCellEditorListener(relay);
        }
    }

    @Override
    public Object getCellEditorValue() {
        return delegate == null ? null : delegate.getCellEditorValue();
    }

    @Override
    public boolean isCellEditable(EventObject e) {
        // Any event may start editing here; JTable still asks the table model's isCellEditable
        // before an edit begins.
        return true;
    }

    @Override
    public boolean stopCellEditing() {
        // Before any edit there is no delegate and the base class fires the stop itself.
        // Afterwards the delegate decides, and its event comes back through the relay.
        return delegate == null ? super.stopCellEditing() : delegate.stopCellEditing();
    }

    @Override
    public void cancelCellEditing() {
        if (delegate == null) {
            super.cancelCellEditing();
        } else {
            delegate.cancelCellEditing();
        }
    }
}
