/*
 * Serves a list of equipment to a table as three columns. The original capacity is shown next to
 * the capacity, and only the capacity can be changed. An edit goes straight into the equipment
 * object through setCapacity.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.utilities.POSKey;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * One row per equipment: its nickname, its original capacity and the capacity used in the
 * simulation, the only column that is edited (values above zero).
 */
@SuppressWarnings("serial")
public class POSConfigureCapacityTableModel extends AbstractTableModel {

    private final List<POSEquipment> eqList;

    public POSConfigureCapacityTableModel(List<POSEquipment> eqList) {
        this.eqList = eqList;
    }

    @Override
    public int getRowCount() {
        return eqList.size();
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return POSKey.Equipo;
            case 1:
                return POSKey.Capacidad_Inicial;
            default:
                return POSKey.Capacidad;
        }
    }

    @Override
    public Class<?> getColumnClass(int column) {
        // Both capacity columns are Double, so the JTable renders them and edits the capacity
        // column as numbers.
        return column == 0 ? String.class : Double.class;
    }

    @Override
    public Object getValueAt(int row, int column) {
        POSEquipment eq = eqList.get(row);
        switch (column) {
            case 0:
                return eq.getNickname();
            case 1:
                return eq.getOriginalCapacity();
            default:
                return eq.getCapacity();
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == 2;
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        // Only Double values in column 2 are stored, and only then is the cell refreshed.
        if (column == 2 && value instanceof Double) {
            eqList.get(row).setCapacity((Double) value);
            fireTableCellUpdated(row, column);
        }
    }
}
