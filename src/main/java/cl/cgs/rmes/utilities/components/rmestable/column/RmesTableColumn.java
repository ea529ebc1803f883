package cl.cgs.rmes.utilities.components.rmestable.column;

import cl.cgs.rmes.utilities.components.rmestable.RmesTableModelEditable;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;

import java.util.Comparator;
import java.util.EventObject;

import javax.swing.JTable;

/**
 * Una columna de una tabla cuyas filas son objetos T: su nombre, el valor de cada fila, como se
 * dibuja, edita y ordena.
 */
public interface RmesTableColumn<T> {

    /**
     * Header text of the column.
     */
    public String getName();

    public Object getValue(T row, int rowIndex, int colIndex);

    /**
     * Called when an edit is committed; the model is passed so the column can reach the other
     * rows.
     */
    public void setValue(RmesTableModelColumn<T> model, T row, Object value, int rowIndex, int colIndex);

    public RmesCellRenderer loadRenderer(T row, JTable table, Object value, boolean isSelected, boolean hasFocus,
            int rowIndex, int columnIndex);

    /**
     * Null means the cell has no editor, and the table then does not start editing it.
     */
    public RmesCellEditor loadEditor(T row, JTable table, Object value, boolean isSelected, int rowIndex,
            int columnIndex);

    public boolean isEditable();

    /**
     * Si el evento (un clic, una tecla) empieza la edicion de la celda.
     */
    public boolean isEditableOnEvent(EventObject e, RmesTableModelEditable model, int row, int col);

    /**
     * Raw type, so it compares whatever objects getValue returns.
     */
    @SuppressWarnings("rawtypes")
    public Comparator getComparator();

    /**
     * Texto de ayuda del encabezado de la columna, o null si no tiene.
     */
    public default String getToolTip() {
        return null;
    }
}
