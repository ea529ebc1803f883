/*
 * Wraps a list of VirtualSubsystemsRow for an editable table. Edits go straight into the row
 * objects and their subsystems. Adding and removing rows changes that same list, and every change
 * fires the matching table event, so views stay in step. getCheckedSubsystems reads the current
 * check marks in row order.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Out-of-plant (virtual) equipment: a check column, the code (nickname) and the name; code and
 * name are edited in place.
 */
public class VirtualSubsystemsTableModel extends AbstractTableModel {

    /**
     * CHECK is the first column and has an empty header.
     */
    private static final int CHECK = 0, NICK = 1, NAME = 2;
    private final List<VirtualSubsystemsRow> listRows;
    private final CriticalFailureManager manager;
    private final String[] columnNames = {"", Keys.Nickname, Keys.get("Nombre")};

    public VirtualSubsystemsTableModel(List<VirtualSubsystemsRow> listRows, CriticalFailureManager manager) {
        // A null list is replaced by a new empty one; otherwise the caller's list is used as is,
        // so addRow and removeRow also change it.
        this.listRows = listRows != null ? listRows : new ArrayList<VirtualSubsystemsRow>();
        this.manager = manager;
    }

    @Override
    public int getRowCount() {
        return listRows.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Class<?> getColumnClass(int col) {
        return col == CHECK ? Boolean.class : String.class;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Every cell, including code and name, can be edited.
        return true;
    }

    @Override
    public Object getValueAt(int row, int col) {
        VirtualSubsystemsRow r = listRows.get(row);
        switch (col) {
            case CHECK:
                return r.isChecked();
            case NICK:
                return r.getSs().getNickname();
            default:
                return r.getSs().getName();
        }
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        VirtualSubsystemsRow r = listRows.get(row);
        switch (col) {
            case CHECK:
                r.setChecked((Boolean) value);
                break;
            case NICK:
                // The code is trimmed, the name is stored as typed; String.valueOf turns a null
                // value into the text "null".
                r.getSs().setNickname(String.valueOf(value).trim());
                break;
            case NAME:
                r.getSs().setName(String.valueOf(value));
                break;
        }
        // Fired for any column index, even one no case handled.
        fireTableCellUpdated(row, col);
    }

    public Subsystem getSubsystem(int row) {
        return listRows.get(row).getSs();
    }

    public List<Subsystem> getCheckedSubsystems() {
        List<Subsystem> list = new ArrayList<Subsystem>();
        for (VirtualSubsystemsRow r : listRows) {
            if (r.isChecked()) {
                list.add(r.getSs());
            }
        }
        return list;
    }

    public void selectAll(boolean selected) {
        for (VirtualSubsystemsRow r : listRows) {
            r.setChecked(selected);
        }
        // A single data-changed event, since every row's check cell may have changed.
        fireTableDataChanged();
    }

    /**
     * New equipment named and coded with the placeholders, to be filled in by the user; it hangs
     * from the chain root like the others.
     */
    public void addRow() {
        // The header texts serve as the initial name and code. The row starts unchecked, and
        // without a manager or chain the equipment has no parent.
        Equipment eq = new Equipment(Keys.get("Nombre"), Keys.Nickname);
        if (manager != null && manager.getChain() != null) {
            eq.setParent(manager.getChain().getRootSubsystem());
        }
        listRows.add(new VirtualSubsystemsRow(eq, false));
        // The new row is always the last, so the inserted range is the single index size - 1.
        fireTableRowsInserted(listRows.size() - 1, listRows.size() - 1);
    }

    public void removeRow(int row) {
        // row must be a model index in range; List.remove throws IndexOutOfBoundsException
        // otherwise.
        listRows.remove(row);
        fireTableRowsDeleted(row, row);
    }
}
