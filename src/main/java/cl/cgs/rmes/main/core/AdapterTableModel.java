/*
 * Swing table model over a list of NetworkAdapter objects, with one row for each adapter. The
 * columns are the index, the name, the MAC address as MACAddressFormatter prints it, and whether
 * the adapter is up. setAdapters replaces the whole list and tells the table to redraw.
 */
package cl.cgs.rmes.main.core;

import com.garvonix.licensegenerator.mac.core.MACAddressFormatter;
import com.garvonix.licensegenerator.mac.core.NetworkAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The network adapters of the host, one a row: index, name, hardware address and whether it is
 * up.
 */
public class AdapterTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;
    private static final String[] COLUMNS = {"#", "Nombre", "MAC", "Activo"};

    private List<NetworkAdapter> adapters = new ArrayList<NetworkAdapter>();

    public void setAdapters(List<NetworkAdapter> adapters) {
        // A null list becomes an empty one, so the table shows 0 rows instead of failing. The list
        // given is kept as it is, not copied, so later changes to it show up in the table.
        this.adapters = (adapters != null) ? adapters : new ArrayList<NetworkAdapter>();
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return adapters.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        // These classes let a JTable render column 0 as a number and column 3 as a check box; the
        // other columns render as text.
        return (column == 0) ? Integer.class : (column == 3) ? Boolean.class : String.class;
    }

    @Override
    public Object getValueAt(int row, int column) {
        NetworkAdapter adapter = adapters.get(row);
        switch (column) {
            case 0:
                return adapter.getIndex();
            case 1:
                return adapter.getName();
            case 2:
                return MACAddressFormatter.getInstance().format(adapter.getMac());
            // Column 3 is the only column past 2, and it gives the up flag.
            default:
                return adapter.isUp();
        }
    }
}
