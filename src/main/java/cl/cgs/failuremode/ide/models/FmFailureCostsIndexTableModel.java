/*
 * Shows a list of failure modes as a three-column table: a 1-based position, the name and the
 * code. The row count follows the list's size on every call, so the table reflects the list as it
 * is when Swing asks. updateColumns is a separate step that sets fixed preferred widths on a
 * JTable that uses this model.
 */
package cl.cgs.failuremode.ide.models;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class FmFailureCostsIndexTableModel extends AbstractTableModel {

    /**
     * Preferred widths by column position; updateColumns reads entry i for column i, so the table
     * may have at most three columns.
     */
    private final int[] columnWidths = {30, 200, 200};
    private List<FailureModeRf> listFm;
    private final int COL_INDEX = 0,
            COL_NOMBRE = 1,
            COL_ID = 2;
    private final int decimals = 3;

    public FmFailureCostsIndexTableModel(List<FailureModeRf> listFm) {
        this.listFm = listFm;
    }

    public Object getValueAt(int row, int column) {
        FailureModeRf failureMode = listFm.get(row);
        switch (column) {
            case COL_INDEX:
                // Position is 1-based: row 0 shows 1 and row 4 shows 5.
                return row + 1;
            case COL_NOMBRE:
                return failureMode.getName();
            case COL_ID:
                return failureMode.getCode();
        }
        // Any column outside 0 to 2 shows "??" instead of throwing.
        return "??";
    }

    public int getColumnCount() {
        return 3;
    }

    public String getColumnName(int column) {
        switch (column) {
            case COL_INDEX:
                return Keys.Indice;
            case COL_NOMBRE:
                return Keys.Nombre;
            case COL_ID:
                return Keys.Id;
            default:
                return null;
        }
    }

    public int getRowCount() {
        return listFm.size();
    }

    /**
     * Returns the same list the model reads from, so changes to it show up in the table on the
     * next repaint.
     */
    public List<FailureModeRf> getListFm() {
        return listFm;
    }

    public void updateColumns(JTable table) {
        TableColumnModel columnModel = table.getColumnModel();
        // Loops over the table's own column count, which may differ from getColumnCount if columns
        // were added or removed.
        int n = columnModel.getColumnCount();
        for (int i = 0; i < n; ++i) {
            TableColumn column = columnModel.getColumn(i);
            column.setPreferredWidth(columnWidths[i]);
        }
    }


}
