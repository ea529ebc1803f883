package cl.cgs.relpro.model;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Top N table of the report: each row is {subsystem, hours}; the subsystem is shown by name and the
 * hours with two decimals (column class Double02).
 */
@SuppressWarnings("serial")
public class RelProTableModel extends AbstractTableModel {

    /**
     * Held, not copied. Each row array needs at least two entries, or getValueAt throws
     * ArrayIndexOutOfBoundsException.
     */
    private final List<Object[]> rows;

    public RelProTableModel(List<Object[]> rows) {
        this.rows = rows;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? Keys.Subsistema : Keys.get("Tiempo") + " [h]";
    }

    @Override
    public Class<?> getColumnClass(int column) {
        // Column 1 is declared as Double02 whatever type is actually stored in the row.
        return column == 0 ? String.class : Double02.class;
    }

    @Override
    public Object getValueAt(int row, int column) {
        Object value = rows.get(row)[column];
        if (column == 0 && value instanceof Subsystem) {
            return ((Subsystem) value).getName();
        }
        // Values in column 0 that are not a Subsystem are returned as they are.
        return value;
    }
}
