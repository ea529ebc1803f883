/*
 * Holds validated tuples grouped by equipment nickname, one row per tuple, with the nickname, the
 * real tuple, the forecast tuple and a check box. The rows list is rebuilt from the map on every
 * fireTableDataChanged call, so edits to the map show after the next fire. Check states live in
 * selectedTuples, keyed by row objects that compare by identity. A rebuild creates new row
 * objects, so earlier check states no longer match. deleteSelected unvalidates each checked row's
 * tuple and returns the nicknames.
 */
package cl.cgs.opm.budget.table.validate.review;

import cl.cgs.opm.budget.data.BudgetValidatedTuple;
import cl.cgs.opm.budget.data.BudgetValidatedTupleList;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.table.DefaultTableModel;

public class BudgetReviewTableModel extends DefaultTableModel {

    public static final int CODIGO_EQUIPO = 0;
    /**
     * PLANIFICADA is column 2 and REALIZADA is column 1, so the values do not follow declaration
     * order; getValueAt shows the forecast tuple under PLANIFICADA and the real one under
     * REALIZADA.
     */
    public static final int PLANIFICADA = 2;
    public static final int REALIZADA = 1;
    public static final int SELECTED = 3;
    public static final int COUNT = 4;
    public final HashMap<BudgetReviewTableRow, Boolean> selectedTuples = new HashMap<BudgetReviewTableRow, Boolean>();
    private HashMap< String, BudgetValidatedTupleList> map;
    private ArrayList<BudgetReviewTableRow> rows = new ArrayList<BudgetReviewTableRow>();

    public BudgetReviewTableModel(HashMap< String, BudgetValidatedTupleList> map) {
        this.map = map;
        update();
    }

    @Override
    public int getRowCount() {
        return rows != null ? rows.size() : 0;
    }

    @Override
    public int getColumnCount() {
        return COUNT;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case CODIGO_EQUIPO:
                return Keys.Codigo_Equipo;
            case PLANIFICADA:
                return Keys.get("Planificada");
            case REALIZADA:
                return Keys.get("Realizada");
            case SELECTED:
                return Keys.Seleccionar;
            default:
                return super.getColumnName(column);
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == SELECTED;
    }

    @Override
    public void removeRow(int row) {
        // Removes the tuple from its nickname's list in the map rather than from the inherited row
        // data; the fire then rebuilds the rows without it.
        map.get(rows.get(row).getNickname()).getList().remove(rows.get(row).getValidatedTuple());
        fireTableDataChanged();
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        BudgetReviewTableRow validatedTupleRow = rows.get(row);
        switch (column) {
            case SELECTED: {
                selectedTuples.put(validatedTupleRow, (Boolean) aValue);
                // Calls the inherited fire, skipping this class's override, so the rows are not
                // rebuilt and the row object just stored as a key still matches on the next read.
                super.fireTableDataChanged();
                break;
            }
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        BudgetReviewTableRow validatedTupleRow = rows.get(row);
        switch (column) {
            case CODIGO_EQUIPO:
                return validatedTupleRow.getNickname();

            case PLANIFICADA:
                return validatedTupleRow.getBudgetTupleString();


            case REALIZADA:
                return validatedTupleRow.getRealTupleString();


            case SELECTED: {
                // Rows that were never checked read as false, and that entry is stored.
                if (!selectedTuples.containsKey(validatedTupleRow)) {
                    selectedTuples.put(validatedTupleRow, false);
                }
                return selectedTuples.get(validatedTupleRow);

            }
        }
        return super.getValueAt(row, column);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case CODIGO_EQUIPO:
                return String.class;

            case PLANIFICADA:
                return String.class;

            case REALIZADA:
                return String.class;

            case SELECTED:
                return Boolean.class;

        }
        return super.getColumnClass(columnIndex);
    }

    public ArrayList<String> deleteSelected() {
        ArrayList<String> list = new ArrayList<String>();
        for (BudgetReviewTableRow row : rows) {
            if (Boolean.TRUE.equals(selectedTuples.get(row))) {
                // One nickname is added per checked row, so a nickname repeats when several of its
                // rows are checked.
                map.get(row.getNickname()).unValidate(row.getValidatedTuple());
                list.add(row.getNickname());
            }
        }
        fireTableDataChanged();
        return list;
    }

    private void update() {
        rows.clear();
        // Row order follows the HashMap key order, then each list's own order.
        for (String nick : map.keySet()) {
            for (BudgetValidatedTuple validatedTuple : map.get(nick).getList()) {
                BudgetReviewTableRow row = new BudgetReviewTableRow(validatedTuple, nick);
                rows.add(row);
            }
        }
    }

    @Override
    public void fireTableDataChanged() {
        update();
        super.fireTableDataChanged();
    }
}
