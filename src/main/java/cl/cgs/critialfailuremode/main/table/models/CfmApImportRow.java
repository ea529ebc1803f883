package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;

/**
 * An imported action plan waiting to be assigned, with the code of the equipment it came from.
 */
public class CfmApImportRow {

    /**
     * Shown as the first column of CfmApListImportModel.
     */
    private String ssNick;
    private CriticalFailureActionPlan actionPlan;

    public String getSsNick() {
        return ssNick;
    }

    public void setSsNick(String ssNick) {
        this.ssNick = ssNick;
    }

    public CriticalFailureActionPlan getActionPlan() {
        return actionPlan;
    }

    public void setActionPlan(CriticalFailureActionPlan actionPlan) {
        this.actionPlan = actionPlan;
    }
}
