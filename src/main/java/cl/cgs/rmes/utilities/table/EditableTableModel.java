package cl.cgs.rmes.utilities.table;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de tabla con celdas editables; la subclase decide cuales (isCellEditable) y guarda los
 * valores (setValueAt).
 */
public abstract class EditableTableModel extends AbstractTableModel {

    /**
     * Fixed version id, since AbstractTableModel is Serializable.
     */
    private static final long serialVersionUID = 1L;
}
