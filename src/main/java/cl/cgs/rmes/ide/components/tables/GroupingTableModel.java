package cl.cgs.rmes.ide.components.tables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over a list of rows of which only a part may be shown: showingData holds the rows
 * displayed, in display order, and starts as the whole list. Subclasses give the columns and the
 * preferred width of each.
 *
 * @param <T> type of the rows
 */
public abstract class GroupingTableModel<T> extends AbstractTableModel {

    /** All the rows, as given. */
    protected final List<T> data;
    /** The rows shown; row i of the table is element i. */
    protected List<T> showingData;

    public GroupingTableModel(List<T> data) {
        // A null list becomes an empty one, so data is never null.
        this.data = data != null ? data : new ArrayList<T>();
        // showingData is a separate list, so filtering or reordering what is shown never changes
        // data.
        this.showingData = new ArrayList<T>(this.data);
    }

    /**
     * Preferred width of each column, one entry per column.
     */
    public abstract int[] getPreferedSizes();

    @Override
    public int getRowCount() {
        return showingData.size();
    }

    public List<T> getData() {
        return Collections.unmodifiableList(data);
    }

    public List<T> getShowingData() {
        return Collections.unmodifiableList(showingData);
    }

    /**
     * Shows only the given rows, in the given order.
     */
    public void setShowingData(List<T> rows) {
        // The rows are copied, so later changes to the caller's list do not reach the table.
        this.showingData = new ArrayList<T>(rows);
        fireTableDataChanged();
    }

    /**
     * Shows every row again, in the original order.
     */
    public void showAll() {
        this.showingData = new ArrayList<T>(data);
        fireTableDataChanged();
    }

    /**
     * The row shown at the given table row.
     */
    public T getRow(int rowIndex) {
        // rowIndex is a model index. With a sorted view, convert the view row before calling this.
        return showingData.get(rowIndex);
    }
}
