/*
 * Data model for the budget grid. Row 0 is the root subsystem, and row r is element r-1 of
 * root.getChildrenAll(). Indicators are stored per subsystem nickname in a 13-slot array: slot 0
 * is the accumulated value and slots 1 to 12 are the months. update swaps the root, rebuilds the
 * list and tells listeners to reload.
 */
package cl.cgs.opm.budget.table.listtable.common.model;

import cl.cgs.opm.budget.table.listtable.common.cell.BudgetIndicator;
import cl.cgs.rmes.common.Subsystem;

import java.util.HashMap;
import java.util.List;

public class BudgetDataListTableModel extends DefaultDataListTableModel {
    private Subsystem root;
    private List<Subsystem> ss;
    /**
     * Arrays are created lazily by setValueAt, so a nickname that was never written reads as null
     * in every column.
     */
    private final HashMap<String,BudgetIndicator [] > map = new HashMap<>();

    public BudgetDataListTableModel(Subsystem root) {
        super(root);
        this.root = root;
        this.ss = root.getChildrenAll();
    }

    @Override
    public void setValueAt(BudgetIndicator indicator, String nick,int column) {

        if(!map.containsKey(nick)){
            map.put(nick, new BudgetIndicator[COLUMNAS]);
        }

        BudgetIndicator [] inds = map.get(nick);
        inds[column] = indicator;
    }

    @Override
    public String getNickByRow(int row) {
        return getSubsystemByRow(row).getNickname();
    }

    @Override
    public BudgetIndicator getValueAt(String nick, int column) {

        if(!map.containsKey(nick)){
            return null;
        }

        if(map.get(nick) == null){
            return null;
        }

        return map.get(nick)[column];
    }

    @Override
    public int getRowCount() {
        // ss is null only before the constructor assigns it, for example while the superclass
        // constructor runs, and the count is then 0. Otherwise the root row adds one, so 3 listed
        // subsystems give 4 rows.
        return ss == null ? 0 : ss.size()+1;
    }

    @Override
    public Subsystem getSubsystemByRow(int row) {
        if(row==0)
            return root;
        return this.ss.get(row-1);
    }

    @Override
    public void update(Subsystem newRoot) {
        this.root = newRoot;
        ss = root.getChildrenAll();
        fireTableDataChanged();
    }
}
