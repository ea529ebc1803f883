package cl.cgs.pos.ide.model.sensitize;

/**
 * The values a sensitized variable takes, given one by one: the value column is edited in the
 * table, and values are added and deleted by the dialog.
 */
@SuppressWarnings("serial")
public class POSListDataTableModel extends POSRangeDataTableModel {

    public void addValue(double value) {
        // Appends at the end, so the new value's position is the new row count.
        data.add(value);
    }

    public void delete(int row) {
        data.remove(row);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Only the value can be edited; the position column comes from the row index.
        return column == 1;
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        // The Double column class gives the table a numeric editor; a value of any other type is
        // ignored.
        if (column == 1 && value instanceof Double) {
            data.set(row, (Double) value);
            fireTableCellUpdated(row, column);
        }
    }
}
