/*
 * Builds an FMECA table model with the standard headers that starts with exactly one activity row.
 */
package cl.cgs.opm.ide.tables.fmeca;

import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;

public class FMECAOptimalTableModel extends FMECATableModel {
    
    public FMECAOptimalTableModel(OPMActivity act) {
        super();
        addRow(act);
    }
    
}
