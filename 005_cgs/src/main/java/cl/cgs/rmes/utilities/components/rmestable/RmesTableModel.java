package cl.cgs.rmes.utilities.components.rmestable;

import cl.cgs.rmes.utilities.components.rmestable.RmesTableRegister.EditorRegister;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableRegister.RenderRegister;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Modelo de tabla que tambien elige el renderer de cada celda (loadRenderer), normalmente uno de
 * los registrados en getRegRender(). RmesTableUtils.configure conecta la tabla con el modelo.
 */
public abstract class RmesTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private final RmesTableRegister register = new RmesTableRegister();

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
}
