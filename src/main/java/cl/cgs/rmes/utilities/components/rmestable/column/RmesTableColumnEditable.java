package cl.cgs.rmes.utilities.components.rmestable.column;

import cl.cgs.rmes.utilities.components.rmestable.RmesTableRegister;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;

import javax.swing.JTable;

/**
 * Columna editable: el renderer y el editor estan en un registro bajo la misma clave; subclasses
 * write the edited value in setValue.
 *
 * @param <T> tipo de fila
 */
public abstract class RmesTableColumnEditable<T> extends RmesTableColumnSimple<T> {

    public RmesTableColumnEditable(String name, RmesTableRegister register, String regKey) {
        super(name, register, regKey);
    }

    @Override
    public boolean isEditable() {
        // Editable on every row; the inherited isEditableOnEvent follows this, so any event starts
        // editing.
        return true;
    }

    @Override
    public RmesCellEditor loadEditor(T row, JTable table, Object value, boolean isSelected, int rowIndex,
            int columnIndex) {
        // The editor is looked up on every edit, so one registered after the column was built is
        // still found. A null register or an empty key gives null.
        return getRegister() != null ? getRegister().getRegEditor().get(getRegKey()) : null;
    }
}
