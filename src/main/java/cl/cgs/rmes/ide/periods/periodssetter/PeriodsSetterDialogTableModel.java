/*
 * Presents a list of IInterval objects as a read-only table in which each cell is read from its
 * interval on demand. getColumnClass tells JTable which columns hold integers, dates and doubles,
 * so a renderer can format them by type. setIntervalList replaces the list but fires no change
 * event itself.
 */
package cl.cgs.rmes.ide.periods.periodssetter;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only list of the periods of a group: number, name, start, end and length in hours.
 */
public class PeriodsSetterDialogTableModel extends AbstractTableModel {

    private final String[] columns = { "#", Keys.get("Nombre"), Keys.get("Desde"), Keys.get("Hasta"), Keys.get("Duracion") + " [h]" };
    /**
     * Starts empty so the model can be shown before any list is set.
     */
    private List<IInterval> intervals = Collections.emptyList();

    public PeriodsSetterDialogTableModel() {
    }

    /**
     * Shows the given list itself (not a copy); null shows an empty table.
     */
    public void setIntervalList(List<IInterval> intervals) {
        this.intervals = intervals != null ? intervals : Collections.<IInterval>emptyList();
    }

    @Override
    public int getRowCount() {
        return intervals.size();
    }

    @Override
    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int column) {
        return columns[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        switch (column) {
            case 0:
                return Integer.class;
            case 2:
            case 3:
                return Date.class;
            case 4:
                return Double.class;
            default:
                return String.class;
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        IInterval intv = intervals.get(row);
        switch (column) {
            case 0:
                // Row numbers come from the position rather than from the interval, so row 0 shows
                // 1.
                return row + 1;
            case 1:
                return intv.getName();
            case 2:
                return intv.getFromAsDate();
            case 3:
                return intv.getToAsDate();
            default:
                // Every column after 3 reads the length in hours, which getColumnClass reports as
                // Double.
                return intv.getDurInHours();
        }
    }
}
