package cl.cgs.rmes.utilities.components.rmestable;

import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;

import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTable;

/**
 * RmesTableModel cuyas celdas se editan con el editor que elige loadEditor. isCellEditable
 * (EventObject) decide si el evento (un clic, una tecla) empieza la edicion.
 */
public abstract class RmesTableModelEditable extends RmesTableModel {

    private static final long serialVersionUID = 1L;

    public abstract RmesCellEditor loadEditor(JTable table, Object value, boolean isSelected, int row, int column);

    public boolean isCellEditable(EventObject e) {
        return true;
    }

    /**
     * Fila y columna (del modelo) bajo el evento; {-1, -1} si no viene de una tabla.
     */
    protected int[] getCellSelected(EventObject e) {
        if (e != null && e.getSource() instanceof JTable) {
            JTable table = (JTable) e.getSource();
            int row;
            int column;
            if (e instanceof MouseEvent) {
                // For a mouse event the cell under the pointer is used, not the selected one,
                // since the click may land outside the selection.
                row = table.rowAtPoint(((MouseEvent) e).getPoint());
                column = table.columnAtPoint(((MouseEvent) e).getPoint());
            } else {
                row = table.getSelectedRow();
                column = table.getSelectedColumn();
            }
            // The row or column is -1 when the point is outside the table's cells or nothing is
            // selected.
            if (row >= 0 && column >= 0) {
                // Model indexes are returned, so sorting or moving columns does not change which
                // cell is meant.
                return new int[] { table.convertRowIndexToModel(row), table.convertColumnIndexToModel(column) };
            }
        }
        return new int[] { -1, -1 };
    }
}
