package cl.cgs.rmes.utilities.components.rmestable.column;

import cl.cgs.rmes.utilities.components.rmestable.RmesTableModelEditable;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRendererLabel;

import java.util.Comparator;
import java.util.EventObject;

import javax.swing.JTable;

/**
 * Columna basica de una tabla de filas de tipo T: solo lectura, mostrada como texto. Subclasses
 * give the value and may change the renderer, the editing and the sort order.
 *
 * @param <T> tipo de fila
 */
public abstract class RmesTableColumnBasic<T> implements RmesTableColumn<T> {

    private String name;
    /**
     * Built once per column and shared by every cell in it, so changes made through getRenderer
     * show in all rows.
     */
    private final RmesCellRendererLabel defaultRenderer = new RmesCellRendererLabel();
    /**
     * Null until setRenderer is called; once set, it wins over the default label.
     */
    private RmesCellRenderer renderer;

    public RmesTableColumnBasic(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Renames the column; the table shows the new name once its header is refreshed.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The column's own text renderer, which subclasses adjust (converter, colours, alignment)
     * before returning it from loadRenderer.
     */
    protected RmesCellRendererLabel getRenderer() {
        return defaultRenderer;
    }

    /** The renderer loadRenderer hands out instead of the default label; null restores the label. */
    public void setRenderer(RmesCellRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Called for every getValueAt of the model, once per cell each time the table asks.
     */
    @Override
    public abstract Object getValue(T row, int rowIndex, int colIndex);

    /** Read-only: the value is not written. */
    @Override
    public void setValue(RmesTableModelColumn<T> model, T row, Object value, int rowIndex, int colIndex) {
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isEditableOnEvent(EventObject e, RmesTableModelEditable model, int rowView, int col) {
        // With this default, any event starts editing exactly when isEditable is true, whatever
        // the row. Subclasses can override it to decide per event.
        return isEditable();
    }

    @Override
    public RmesCellRenderer loadRenderer(T row, JTable table, Object value, boolean isSelected, boolean hasFocus,
            int rowIndex, int columnIndex) {
        // The same renderer is returned for every row; the row and value arguments are not used
        // here.
        return renderer != null ? renderer : defaultRenderer;
    }

    @Override
    public RmesCellEditor loadEditor(T row, JTable table, Object value, boolean isSelected, int rowIndex,
            int columnIndex) {
        // Together with isEditable being false, this keeps the column read-only.
        return null;
    }

    /** Natural order of the values; null means the table's default. */
    @Override
    public Comparator getComparator() {
        return null;
    }
}
