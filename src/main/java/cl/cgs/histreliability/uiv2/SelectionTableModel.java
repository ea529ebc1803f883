/*
 * Holds the check state for a grid of subsystems by estimator keys behind SelectionTable. Column 0
 * returns the subsystem name and columns 1 to n map to keys[column - 1]. The state lives in a map
 * keyed by subsystem name and key short name, filled with false for every pair at construction.
 * isSelected and setSelected take model indices and ignore column 0, and a second setSelected
 * addresses a cell by its objects; none of the setters fire table events.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.rmes.common.Subsystem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class SelectionTableModel extends AbstractTableModel {

    private List<Subsystem> ssList;
    private HREstimatorKey[] keys;
    /**
     * One Boolean per pair under the text from getMapKey, so two subsystems with the same name and
     * keys with the same short name share one entry.
     */
    private Map<String, Boolean> selection;


    public SelectionTableModel(List<Subsystem> ssList, HREstimatorKey[] ekeys) {
        this.ssList = ssList;
        this.keys = ekeys;

        // Prefilled for every pair so isSelected always finds a value to unbox for a cell in
        // range.
        selection = new HashMap<>();
        for (Subsystem ss : ssList) {
            for (HREstimatorKey ekey : ekeys) {
                selection.put(getMapKey(ss, ekey), false);
            }
        }
    }

    @Override
    public int getRowCount() {
        return ssList.size();
    }

    @Override
    public int getColumnCount() {
        // One extra column for names: three keys give four columns.
        return keys.length + 1;
    }

    @Override
    public String getColumnName(int column) {
        if (column == 0) return "";
        return keys[column - 1].getShortName();
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Boolean makes the JTable use the check renderer that SelectionTable installs for that
        // class.
        return columnIndex == 0 ? String.class : Boolean.class;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Subsystem ss = ssList.get(rowIndex);

        if (columnIndex == 0) {
            return ss.getName();
        }

        // Removes the name column offset: column 2 reads keys[1].
        int mcol = columnIndex - 1;
        HREstimatorKey ekey = keys[mcol];
        return selection.get(getMapKey(ss, ekey));
    }

    public boolean isSelected(int mrow, int mcol) {
        if (mcol > 0) {
            int ccol = mcol - 1;
            Subsystem ss = ssList.get(mrow);
            HREstimatorKey ekey = keys[ccol];
            return selection.get(getMapKey(ss, ekey));
        }
        return false;
    }


    /**
     * Fires nothing; the table follows each call with fireTableCellUpdated to repaint.
     */
    public void setSelected(boolean value, int mrow, int mcol) {
        if (mcol > 0) {
            int ccol = mcol - 1;
            Subsystem ss = ssList.get(mrow);
            HREstimatorKey ekey = keys[ccol];
            selection.put(getMapKey(ss, ekey), value);
        }
    }

    /**
     * Addresses the cell by objects instead of indices and fires no event, so a visible table
     * needs an update call afterwards.
     */
    public void setSelected(boolean value, Subsystem ss, HREstimatorKey ekey) {
        selection.put(getMapKey(ss, ekey), value);
    }

    private String getMapKey(Subsystem ss, HREstimatorKey key) {
        // Subsystem "Pump" with key short name "W2" gives "Pump.W2".
        return ss.getName() + "." + key.getShortName();
    }

}
