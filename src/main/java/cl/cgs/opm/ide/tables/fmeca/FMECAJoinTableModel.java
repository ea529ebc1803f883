package cl.cgs.opm.ide.tables.fmeca;

import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;

/**
 * Activity table of a join of systems: rows are activities typed in by the user, not yet bound to
 * one equipment.
 */
public class FMECAJoinTableModel extends FMECATableModel {

    public FMECAJoinTableModel() {
        super();
    }

    /**
     * Adds an empty activity as a new row and returns it.
     */
    public OPMActivity addRow() {
        OPMActivity activity = new OPMActivity();
        // Goes through the final addRow, so the activity list and the table rows grow together.
        addRow(activity);
        return activity;
    }
}
