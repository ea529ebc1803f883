package cl.cgs.rmes.common.simocarf.gui.tablemodels;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;

/**
 * A row of the failure mode associations table: the failure mode and whether it is ticked.
 */
public class SimocaTableModelAssocRow {

    private final FailureModeRf fm;
    /**
     * Starts unticked, since a boolean field defaults to false.
     */
    private boolean selected;

    public SimocaTableModelAssocRow(FailureModeRf fm) {
        this.fm = fm;
    }

    public FailureModeRf getFm() {
        return fm;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }
}
