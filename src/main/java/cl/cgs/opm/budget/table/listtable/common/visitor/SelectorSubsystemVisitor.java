/*
 * Node visitor that, for each Subsystem it visits, sets that subsystem's selection to one fixed
 * state in each BudgetListTabPanel's table panel.
 */
package cl.cgs.opm.budget.table.listtable.common.visitor;

import cl.cgs.opm.budget.ide.panels.list.BudgetListTabPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.HashMap;

public class SelectorSubsystemVisitor implements IMesNodeVisitor<Subsystem> {

    boolean selected;
    private HashMap<String, BudgetListTabPanel> panels;

    public SelectorSubsystemVisitor(boolean selected, HashMap<String, BudgetListTabPanel> panels) {
        this.selected = selected;
        this.panels = panels;
    }

    @Override
    public void visit(Subsystem node) {
        // The map is held by reference, so panels added to it after construction are also updated.
        for (final BudgetListTabPanel p : panels.values()) {
            p.getTablePanel().setSubsystemSelection(node, selected);
        }
    }
}
