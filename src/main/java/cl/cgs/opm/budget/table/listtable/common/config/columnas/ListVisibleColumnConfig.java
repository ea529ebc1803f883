package cl.cgs.opm.budget.table.listtable.common.config.columnas;

import java.util.HashMap;

/**
 * Configuration for which BudgetListTable columns are visible.
 *
 * Contains information on whether a given column is visible or not in the
 * BudgetListTable.
 *
 */
public class ListVisibleColumnConfig {

    /**
     * A static map shared across the application and keyed by column index.
     */
    private static final HashMap<Integer, ListVisibleColumn> columns = new HashMap<>();

    public static boolean isVisible(int key) {
        if (columns.containsKey(key)) {
            return columns.get(key).isVisible();
        }
        // Indexes never registered are treated as visible.
        return true;
    }

    public static void initColumn(String key, int index) {
        // The first registration of an index wins, and later keys for it are ignored.
        if (!columns.containsKey(index)) {
            columns.put(index, new ListVisibleColumn(key, index));
        }

    }

    public static void setVisible(int key, boolean visible) {
        // setVisible and getColumnName throw on an index never registered.
        columns.get(key).setVisible(visible);
    }

    public static String getColumnName(int row) {
        return columns.get(row).getKey();
    }

    public static int getColumnCount() {
        // This count is used as a row count, so rows map to indexes 0 through count-1 only if
        // indexes are registered contiguously from 0.
        return columns.keySet().size();
    }

}
