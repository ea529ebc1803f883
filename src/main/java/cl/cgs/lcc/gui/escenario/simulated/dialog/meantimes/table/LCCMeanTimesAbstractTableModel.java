/*
 * Base Swing table model with one row per subsystem in the given list, in list order. Subclasses
 * supply the columns and cell values, using the shared scenario and getSubsystemByRow to resolve
 * each row.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.meantimes.table;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.rmes.common.Subsystem;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public abstract class LCCMeanTimesAbstractTableModel extends AbstractTableModel {

    protected final List<Subsystem> selected;
    protected final LCCSimulatedScenario scenario;


    public LCCMeanTimesAbstractTableModel(LCCSimulatedScenario scenario, List<Subsystem> selected) {
        this.selected = selected;
        this.scenario = scenario;
    }

    @Override
    public int getRowCount() {
        // A null list yields an empty table.
        if (selected != null){
            return selected.size();
        }
        else {
            return 0;
        }
    }

    /**
     * There is no bounds check, so row must lie within the list.
     */
    public Subsystem getSubsystemByRow(int row){
        return selected.get(row);
    }
    
    
}
