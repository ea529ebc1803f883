package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlanRow;
import cl.cgs.rmes.common.Subsystem;

import java.util.ArrayList;

/**
 * Read-only rows (commitments) of one action plan of an equipment, for the exported reports; it
 * keeps the action plan table layout, so the same cell managers serve both.
 */
public class CfmExportTableModel extends CfmApRowModel {

    private final Subsystem ss;

    public CfmExportTableModel(Subsystem ss, CriticalFailureActionPlan actionPlan, AcrGuiContext context) {
        // The plan's rows are copied into a new list, so adding or removing rows in this table
        // leaves the plan's own list unchanged.
        super(new ArrayList<CriticalFailureActionPlanRow>(actionPlan.getListRows()), null, actionPlan, true);
        this.ss = ss;
        // The name is read once here, so a later rename of the equipment does not show in this
        // model.
        setSsName(ss.getName());
    }

    public Subsystem getSs() {
        return ss;
    }
}
