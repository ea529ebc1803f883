package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The masters about to be created, one per row: the name (editable before they are added), the
 * equipment each one is made from and the number of tuples it takes from it.
 */
@SuppressWarnings("serial")
public class POSMasterCreateTableModel extends AbstractTableModel {

    /**
     * The list is stored as passed in, so a name edit changes the caller's own POSMaster objects.
     */
    private final List<POSMaster> masters;

    public POSMasterCreateTableModel(List<POSMaster> masters) {
        this.masters = masters;
    }

    @Override
    public int getRowCount() {
        return masters.size();
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return Keys.Nombre;
            case 1:
                return Keys.Equipo;
            default:
                return Keys.get("Tuplas");
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        POSMaster master = masters.get(row);
        switch (column) {
            case 0:
                return master.getName();
            case 1:
                StringBuilder sb = new StringBuilder();
                for (POSTreeNode node : master.getEquipmentList()) {
                    // The separator goes only between entries, so three nodes read "a, b, c" and a
                    // master with no equipment shows an empty cell.
                    sb.append(sb.length() > 0 ? ", " : "").append(node.getNickname());
                }
                return sb.toString();
            default:
                // A master with a null tuple list shows 0 tuples.
                return master.getOrTuples() == null ? 0 : master.getOrTuples().size();
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Only the name column is editable, and setValueAt also ignores any other column.
        return column == 0;
    }

    /**
     * An empty name is ignored, so every master keeps a name.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        if (column == 0 && value != null && !value.toString().trim().isEmpty()) {
            masters.get(row).setName(value.toString().trim());
            fireTableCellUpdated(row, column);
        }
    }
}
