package cl.cgs.rae.model.avail;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Top subsystems of a loss (rows of subsystem and hours, largest first): the subsystem's name and
 * its hours, shown with two decimals.
 */
public class RaeTableModel extends AbstractTableModel {

    /**
     * Kept as passed, not copied, so changes the caller makes to this list show up in the table.
     */
    private final List<Object[]> rows;

    public RaeTableModel(List<Object[]> rows) {
        this.rows = rows;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        // Fixed columns: 0 is the subsystem name and 1 is the hours.
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? Keys.Subsistema : Keys.get("Horas");
    }

    @Override
    public Class<?> getColumnClass(int column) {
        // data[1] is returned as stored, so it must be a Double02 to match this column class.
        return column == 0 ? String.class : Double02.class;
    }

    @Override
    public Object getValueAt(int row, int column) {
        Object[] data = rows.get(row);
        // data[0] must be a Subsystem, or the cast throws ClassCastException.
        return column == 0 ? ((Subsystem) data[0]).getName() : data[1];
    }
}
