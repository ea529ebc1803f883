package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

import cl.cgs.rmes.utilities.Keys;

import javax.swing.table.AbstractTableModel;

/**
 * Summary of the warnings found while reading a repository: one row per {@link Warning}, with its
 * message and how many times it was found. The counts are indexed by Warning index.
 */
public class WarningResumeTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    /**
     * Rows follow the declaration order of Warning, so row r shows warnings[r]. Its count is
     * looked up by getIndex(), not by r.
     */
    private final Warning[] warnings = Warning.values();
    private final int[] counter;
    private final String[] colNames = {Keys.get("Advertencia"), Keys.get("Cantidad")};

    /**
     * @param counter count of each warning, by Warning index; missing entries count as 0.
     */
    public WarningResumeTableModel(int[] counter) {
        // A null counter becomes an empty array, so every row then shows 0 instead of failing.
        this.counter = counter != null ? counter : new int[0];
    }

    @Override
    public int getRowCount() {
        return warnings.length;
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return colNames[column];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Declaring column 1 as Integer lets a sorter compare counts as numbers.
        return columnIndex == 0 ? String.class : Integer.class;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Warning warning = warnings[rowIndex];
        if (columnIndex == 0) {
            return warning.getWarningMsg();
        }
        int index = warning.getIndex();
        // Indexes past the end of counter count as 0. For example, with a counter of length 2, a
        // warning with index 3 shows 0.
        return index < counter.length ? counter[index] : 0;
    }
}
