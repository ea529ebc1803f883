/*
 * A Swing row filter that keeps a row only when the model's subsystem for that row equals the root
 * passed in, or appears in the list that root.getChildrenAll() returned at construction. Neither
 * the root nor the list is refreshed later.
 */
package cl.cgs.opm.budget.table.listtable.common.filter;

import cl.cgs.opm.budget.table.listtable.common.model.DefaultDataListTableModel;
import cl.cgs.rmes.common.Subsystem;

import java.util.List;

import javax.swing.RowFilter;

public class BudgetTableRowFilter extends RowFilter<DefaultDataListTableModel,Object> {

    private final Subsystem root;
    private final List<Subsystem> others;
    /**
     * Creates new filter.
     */
    public BudgetTableRowFilter(Subsystem root) {
        this.root = root;
        others = root.getChildrenAll();
    }

    @Override
    public boolean include(Entry<? extends DefaultDataListTableModel, ? extends Object> entry) {
        // The entry identifier is used as the model row index.
        Integer row = (Integer)entry.getIdentifier();
        Subsystem ss = entry.getModel().getSubsystemByRow(row);
        return ss.equals(root) || others.contains(ss);
    }
}
