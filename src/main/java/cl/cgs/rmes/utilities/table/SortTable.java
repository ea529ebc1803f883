/*
 * Sorts a table's rows in descending order by one column, installing a row sorter over the table
 * model when the table has none.
 */
package cl.cgs.rmes.utilities.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableRowSorter;

/**
 * Ordena una tabla por una columna.
 */
public class SortTable {

    private SortTable() {
    }

    /**
     * Ordena de mayor a menor por la columna (del modelo) col.
     */
    public static void sortTableDecending(JTable table, int col) {
        RowSorter<?> sorter = table.getRowSorter();
        // A new TableRowSorter is created only when the table has no sorter; an existing sorter is
        // reused.
        if (sorter == null) {
            TableRowSorter<javax.swing.table.TableModel> rowSorter = new TableRowSorter<javax.swing.table.TableModel>(table.getModel());
            table.setRowSorter(rowSorter);
            sorter = rowSorter;
        }
        List<RowSorter.SortKey> keys = new ArrayList<RowSorter.SortKey>();
        // A single key replaces any earlier sort keys, so only this column orders the rows.
        keys.add(new RowSorter.SortKey(col, SortOrder.DESCENDING));
        sorter.setSortKeys(keys);
    }
}
