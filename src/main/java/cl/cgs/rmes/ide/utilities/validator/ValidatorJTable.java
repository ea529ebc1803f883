package cl.cgs.rmes.ide.utilities.validator;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Checks on the contents and selection of a table, for the dialogs that edit tables by hand.
 */
public class ValidatorJTable {

    private final JTable table;

    public ValidatorJTable(JTable table) {
        this.table = table;
    }

    /**
     * True when the table has no rows.
     */
    public boolean isTableEmptyRows() {
        // Counts model rows, so rows hidden by a sorter or filter still count.
        return table.getModel().getRowCount() == 0;
    }

    /**
     * True when no row is selected.
     */
    public boolean isSelectedRowVoid() {
        // JTable returns -1 when nothing is selected.
        return table.getSelectedRow() < 0;
    }

    /**
     * True when some numeric value of the column (model index) is greater than max.
     */
    public boolean isDoubleMaxValueGraterThanCheck(int column, double max) {
        TableModel model = table.getModel();
        for (int row = 0; row < model.getRowCount(); row++) {
            Object value = model.getValueAt(row, column);
            // Null and non-numeric cells are skipped. NaN never compares greater, so it never
            // triggers.
            if (value instanceof Number && ((Number) value).doubleValue() > max) {
                return true;
            }
        }
        return false;
    }
}
