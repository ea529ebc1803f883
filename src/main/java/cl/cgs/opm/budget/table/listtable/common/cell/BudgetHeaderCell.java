/*
 * Pairs a subsystem with a selection flag and one header panel component. The panel is created
 * once in the constructor and receives this cell. setSelected updates the flag and the panel
 * together, so the two stay in step. getPanel returns that same panel on every call and restyles
 * it each time.
 */
package cl.cgs.opm.budget.table.listtable.common.cell;

import cl.cgs.opm.budget.table.listtable.common.renderer.BudgetHeaderListTableCellComponent;
import cl.cgs.opm.budget.table.listtable.common.renderer.BudgetHeaderListTableRenderer;
import cl.cgs.rmes.common.Subsystem;

public class BudgetHeaderCell {

    private Subsystem subsystem;
    private boolean selected = false;
    private final BudgetHeaderListTableCellComponent panel;

    public BudgetHeaderCell(Subsystem subsystem, BudgetHeaderListTableRenderer renderer) {
        this.subsystem = subsystem;
        // The panel receives this cell before the constructor ends, but the subsystem is already
        // set at that point.
        panel = new BudgetHeaderListTableCellComponent(this, renderer);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // The panel is updated together with the flag, so the highlight shown always matches
        // isSelected.
        panel.setSelected(selected);
    }

    public String getName() {
        return subsystem.getName();
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    /**
     * The same instance is returned on every call, so the bold setting from the latest call
     * applies wherever the panel is shown.
     */
    public BudgetHeaderListTableCellComponent getPanel(boolean bold) {
        panel.makeBold(bold);
        return panel;
    }

    @Override
    public String toString() {
        return subsystem + " isSelected: " + isSelected();
    }

}
