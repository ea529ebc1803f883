/*
 * Table model whose cells can never be edited, since isCellEditable returns false for every cell;
 * subclasses supply the data.
 */
package cl.cgs.rmes.utilities.table;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de tabla de solo lectura.
 */
public abstract class SimpleTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
