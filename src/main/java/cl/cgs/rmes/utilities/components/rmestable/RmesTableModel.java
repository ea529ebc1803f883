package cl.cgs.rmes.utilities.components.rmestable;

import cl.cgs.rmes.utilities.components.rmestable.RmesTableRegister.EditorRegister;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableRegister.RenderRegister;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

/**
 * Modelo de tabla que tambien elige el renderer de cada celda (loadRenderer), normalmente uno de
 * los registrados en getRegRender(). RmesTableUtils.configure conecta la tabla con el modelo.
 */
public abstract class RmesTableModel extends AbstractTableModel implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private final RmesTableRegister register = new RmesTableRegister();
    /**
     * The table is not serialized with the model.
     */
    private transient JTable table;
    private final EventListenerList editorListeners = new EventListenerList();

    public abstract RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column);

    public RenderRegister getRegRender() {
        return register.getRegRender();
    }

    public EditorRegister getRegEditor() {
        return register.getRegEditor();
    }

    /**
     * Anchos de las columnas, o null para dejar los de la tabla.
     */
    public int[] getColumnWidths() {
        return null;
    }

    /**
     * The table shown with this model (set by RmesTableUtils.configure); as a cell editor the
     * model stands for the editor the table is using at the moment.
     */
    public void setTable(JTable table) {
        this.table = table;
    }

    public JTable getTable() {
        return table;
    }

    private TableCellEditor currentEditor() {
        // Only an edit in progress counts; otherwise the editor methods below act as if there were
        // no edit.
        return table != null && table.isEditing() ? table.getCellEditor() : null;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // This delegates to the table's default editor for Object. Skipping the model itself
        // avoids endless recursion when it is installed as that editor, and null is returned then.
        TableCellEditor editor = table.getDefaultEditor(Object.class);
        return editor != null && editor != this ? editor.getTableCellEditorComponent(table, value, isSelected, row, column) : null;
    }

    @Override
    public Object getCellEditorValue() {
        TableCellEditor editor = currentEditor();
        return editor != null ? editor.getCellEditorValue() : null;
    }

    public boolean isCellEditable(EventObject e) {
        return true;
    }

    @Override
    public boolean shouldSelectCell(EventObject e) {
        return true;
    }

    /**
     * Ends the edit in course, committing its value; true when there was none.
     */
    @Override
    public boolean stopCellEditing() {
        TableCellEditor editor = currentEditor();
        // With no edit in progress, stopping succeeds. Listeners hear editingStopped only when the
        // edit really ended.
        boolean stopped = editor == null || editor.stopCellEditing();
        if (stopped) {
            ChangeEvent event = new ChangeEvent(this);
            for (CellEditorListener l : editorListeners.getListeners(CellEditorListener.class)) {
                l.editingStopped(event);
            }
        }
        return stopped;
    }

    @Override
    public void cancelCellEditing() {
        TableCellEditor editor = currentEditor();
        if (editor != null) {
            editor.cancelCellEditing();
        }
        // Listeners hear editingCanceled even when there was no edit in progress.
        ChangeEvent event = new ChangeEvent(this);
        for (CellEditorListener l : editorListeners.getListeners(CellEditorListener.class)) {
            l.editingCanceled(event);
        }
    }

    @Override
    public void addCellEditorListener(CellEditorListener l) {
        editorListeners.add(CellEditorListener.class, l);
    }

    @Override
    public void removeCellEditorListener(CellEditorListener l) {
        editorListeners.remove(CellEditorListener.class, l);
    }
}
