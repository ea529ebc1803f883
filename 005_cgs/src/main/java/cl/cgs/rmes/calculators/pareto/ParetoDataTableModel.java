/*
 * A Swing table model that shows one row per ParetoChartData entry: the subsystem's name or
 * nickname, its total, then one column per type key. The type keys, and so the column set, are
 * read once from the first entry's type map in the constructor and do not change afterwards. The
 * column count comes from columnWidths, which has two more slots than there are type keys, and
 * updateColumns copies those widths onto a table's columns.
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
     * Type keys in the iteration order of the first entry's map; the key at index i is shown in
     * column i + 2.
     */
    private final List<String> pftList;
    /**
     * Zero selects the subsystem name in column 0; any other value selects the nickname.
     */
    private int elementKey = 0; //0-Name 1-Nickname
    public final int[] columnWidths;
    private Map<ParetoFailureType, Boolean> pftSelected;

    public ParetoDataTableModel(List<ParetoChartData> listData, Map<ParetoFailureType, Boolean> pftSelected) {

        this.listData = listData;
        this.pftSelected = pftSelected;
        pftList = new ArrayList<>();

        // Requires a non-empty list, because get(0) fails on an empty one; every later row is read
        // with these same keys.
        for (Map.Entry<String, Double> e : listData.get(0).getTypeMap().entrySet()) {
            String type = e.getKey();
            pftList.add(type);
        }
       
       
        // Example: three type keys give five columns, with widths 200, 120, 120, 120, 120.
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
            case 0: //Subsistema
                return elementKey == 0 ? ss.getName() : ss.getNickname();
            case 1: //Total
                return data.getSumTotal();
            default: //Modo de Falla
                // Column 2 maps to pftList index 0, column 3 to index 1, and so on.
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
            case 0: //Subsistema
                return Utilities.getString("Subsistema");
            case 1: //Total
                return Utilities.getString("Total");
            default: //Modo de Falla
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
        // Only the rows are refreshed; the columns still follow the keys taken from the
        // constructor's list.
        fireTableDataChanged();
    }

    public void setElementKey(int element) {
        // No table event is fired here, so the new name or nickname choice shows only when the
        // table is next repainted.
        this.elementKey = element;
    }

    public void updateColumns(JTable table) {
        // The table's column model must not have more columns than columnWidths has entries, or
        // the index into columnWidths goes out of range.
        TableColumnModel columnModel = table.getColumnModel();
        int n = columnModel.getColumnCount();
        for (int i = 0; i < n; i++) {
            TableColumn column = columnModel.getColumn(i);
            column.setPreferredWidth(columnWidths[i]);
        }
    }

    @Override
    public Class getColumnClass(int column) {
        // Column 0 is declared as String and every other column as Double, which decides the
        // renderer and sorting the table uses.
        switch (column) {
            case 0:
                return String.class;
            default:
                return Double.class;
        }
    }

}
