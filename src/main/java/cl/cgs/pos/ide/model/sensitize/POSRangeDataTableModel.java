package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.utilities.POSKey;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The values a sensitized variable takes over a range, read only: the position (from 1) and the
 * value.
 */
@SuppressWarnings("serial")
public class POSRangeDataTableModel extends AbstractTableModel {

    /**
     * Subclasses change this list directly.
     */
    protected List<Double> data = new ArrayList<Double>();

    /**
     * Keeps the given list itself; null is taken as empty.
     */
    public void setData(List<Double> data) {
        // The list passed in is kept, not copied, so edits made through this model change the
        // caller's list.
        this.data = data == null ? new ArrayList<Double>() : data;
    }

    public List<Double> getData() {
        return data;
    }

    /**
     * The table must already use this model so that both columns exist.
     */
    public void updateColumnWidths(JTable table) {
        table.getColumnModel().getColumn(0).setPreferredWidth(50);
        table.getColumnModel().getColumn(1).setPreferredWidth(150);
    }

    @Override
    public int getRowCount() {
        return data.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? "#" : POSKey.Valor;
    }

    @Override
    public Class<?> getColumnClass(int column) {
        // Integer and Double make the table align and edit both columns as numbers.
        return column == 0 ? Integer.class : Double.class;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Positions start at 1, so row 0 shows as 1.
        return column == 0 ? (Object) (row + 1) : data.get(row);
    }
}
