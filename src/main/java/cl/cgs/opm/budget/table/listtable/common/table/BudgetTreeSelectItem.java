/*
 * Popup action that applies one fixed selection state to the tree table's currently selected node
 * in each budget table panel.
 */
package cl.cgs.opm.budget.table.listtable.common.table;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.rmes.common.Subsystem;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class BudgetTreeSelectItem extends AbstractAction {

    private final BudgetTreeListTable table;
    private final boolean selected;

    public BudgetTreeSelectItem(String name, BudgetTreeListTable table, boolean selected) {
        super(name);
        this.table = table;
        this.selected = selected;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Panels are taken from getTablePanels' key set. The selected node is cast to Subsystem,
        // so a node of another type throws ClassCastException.
        for (String key : BudgetDataController.getTablePanels().keySet()) {
            BudgetDataController.getTablePanel(key).setSubsystemSelection((Subsystem) table.getSelectedNode(), selected);
        }
    }

}
