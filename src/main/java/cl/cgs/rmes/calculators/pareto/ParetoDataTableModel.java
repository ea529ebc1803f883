/*
 * Feeds a Swing JTable with one row per ParetoChartData entry: column 0 shows the subsystem's name
 * or nickname, column 1 the total, and each further column the value for one selected failure
 * type. The constructor fixes that column set and a matching width array from the selection map.
 * setData swaps the rows and notifies listeners, while updateColumns pushes the widths onto a
 * table's column model.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class ParetoDataTableModel extends AbstractTableModel {

    private List<ParetoChartData> listData;
    /**
     * Names of the failure types whose flag was true, in the map's key iteration order; column i
     * (for i of 2 or more) reads entry i - 2 for both its header and its values.
     */
    private final List<String> pftList;
    /**
     * Compared with ParetoReportConstants.KEY_NAME to choose name or nickname for column 0; any
     * other value selects the nickname.
     */
    private int elementKey = 0;
    public final int[] columnWidths;
    private Map<ParetoFailureType, Boolean> pftSelected;

    public ParetoDataTableModel(List<ParetoChartData> listData, Map<ParetoFailureType, Boolean> pftSelected) {
        this.listData = listData;
        this.pftSelected = pftSelected;
        pftList = new ArrayList<>();
        for (ParetoFailureType pft : pftSelected.keySet()) {
            if (pftSelected.get(pft)) {
                pftList.add(pft.name());
            }
        }

        // Two fixed columns plus one per selected type, e.g. three selected types give five
        // widths: 200, 120, 120, 120, 120. getColumnCount returns this length, so the array also
        // defines how many columns the table gets.
        columnWidths = new int[pftList.size() + 2];
        columnWidths[0] = 200;
        for (int i = 1; i < columnWidths.length; i++) {
            columnWidths[i] = 120;
        }
    }

    @Override
    public Object getValueAt(int row, int col) {
        ParetoChartData data = listData.get(row);
        Subsystem ss = data.getSubsystem();
        switch (col) {
            case 0:
                return elementKey == ParetoReportConstants.KEY_NAME ? ss.getName() : ss.getNickname();
            case 1:
                return data.getSumTotal();
            default:
                return data.getTypeValue(pftList.get(col - 2));
        }
    }

    @Override
    public int getColumnCount() {
        return columnWidths.length;
    }

    @Override
    public String getColumnName(int col) {
        switch (col) {
            case 0:
                return Utilities.getString("Subsistema");
            case 1:
                return Utilities.getString("Total");
            default:
                return Keys.getTypeCode(pftList.get(col - 2));

        }
    }

    @Override
    public int getRowCount() {
        return listData.size();
    }

    public List<ParetoChartData> getData() {
        return listData;
    }

    public void setData(List<ParetoChartData> data) {
        this.listData = data;
        // Fired so the table rereads the row count and every cell from the new list.
        fireTableDataChanged();
    }

    public void setElementKey(int element) {
        // Only changes what later getValueAt calls return for column 0.
        elementKey = element;
    }

    /**
     * Indexes columnWidths by table column position, so the table must not have more columns than
     * this model reports.
     */
    public void updateColumns(JTable table) {
        TableColumnModel columnModel = table.getColumnModel();
        int n = columnModel.getColumnCount();
        for (int i = 0; i < n; i++) {
            TableColumn column = columnModel.getColumn(i);
            column.setPreferredWidth(columnWidths[i]);
        }
    }

    @Override
    public Class getColumnClass(int column) {
        switch (column) {
            case 0:
                return String.class;
            default:
                return Double.class;
        }
    }

}
