/*
 * Edits a Boolean table cell with one shared checkbox. getTableCellEditorComponent loads the cell
 * value into the checkbox, and getCellEditorValue returns its current state. Each click on the box
 * ends editing at once, either this editor's own or, once setImmediate has been called with
 * another editor, that editor's instead.
 */
package cl.cgs.rmes.utilities.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.CellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * Casilla para editar valores Boolean en una tabla. Al marcarla termina la edicion (la propia, o
 * la del editor dado con setImmediate).
 */
public class CheckCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private final JCheckBox check;
    /**
     * When set, clicks stop this editor instead of the current one; null means stop the current
     * one.
     */
    private CellEditor immediateEditor;

    public CheckCellEditor() {
        this(SwingConstants.CENTER);
    }

    public CheckCellEditor(int align) {
        check = new JCheckBox();
        check.setOpaque(true);
        check.setHorizontalAlignment(align);
        // Ending the edit on every click makes the table store the new value without the user
        // having to leave the cell.
        check.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (immediateEditor != null) {
                    immediateEditor.stopCellEditing();
                } else {
                    stopCellEditing();
                }
            }
        });
    }

    public void setAlign(int align) {
        check.setHorizontalAlignment(align);
    }

    public void setColor(Color color) {
        check.setBackground(color);
    }

    /**
     * Al marcar o desmarcar, el editor termina la edicion en el acto.
     */
    public void setImmediate(CellEditor editor) {
        this.immediateEditor = editor;
    }

    public Component getComponent(Boolean value) {
        // A null value shows as unchecked.
        check.setSelected(value != null && value);
        return check;
    }

    public boolean isSelected() {
        return check.isSelected();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        // Any non-Boolean value, null included, is edited as false.
        return getComponent(value instanceof Boolean ? (Boolean) value : Boolean.FALSE);
    }

    @Override
    public Object getCellEditorValue() {
        // The result is always a Boolean taken from the box's state at the time of the call.
        return check.isSelected();
    }
}
