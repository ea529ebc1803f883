/*
 * Table model with two columns, a column name and a visible checkbox, for choosing which
 * list-table columns are shown. It keeps no data of its own: reads and writes go straight to the
 * static ListVisibleColumnConfig. The row number is used as the column key there, so each row maps
 * to an entry only when the registered indexes run from 0 to count minus 1.
 */
package cl.cgs.opm.budget.table.listtable.common.config.columnas;

import cl.cgs.rmes.utilities.Keys;

import javax.swing.table.DefaultTableModel;

public class ListVisibleColumnsConfigModel extends DefaultTableModel {

    public static final int NAME_INDEX = 0;
    public static final int VISIBLE_INDEX = 1;
    private static final int COUNT = 2;

    @Override
    public String getColumnName(int column) {
        if (column == NAME_INDEX) {
            return Keys.Indice;
        }
        return Keys.get("Visible");
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        // The column argument is ignored. Only the visible column is editable, so only checkbox
        // edits reach this method, and they update the shared config at once.
        ListVisibleColumnConfig.setVisible(row, (Boolean) aValue);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        if (columnIndex == VISIBLE_INDEX) {
            return Boolean.class;
        }
        return String.class;
    }

    @Override
    public int getColumnCount() {
        return COUNT;
    }

    @Override
    public int getRowCount() {
        return ListVisibleColumnConfig.getColumnCount();
    }

    @Override
    public Object getValueAt(int row, int column) {
        if (column == NAME_INDEX) {
            return ListVisibleColumnConfig.getColumnName(row);
        }
        if (column == VISIBLE_INDEX) {
            // An index with no entry in the config reads as visible.
            return ListVisibleColumnConfig.isVisible(row);
        }
        // Any other column index falls back to the superclass's own storage.
        return super.getValueAt(row, column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == VISIBLE_INDEX;
    }

}
