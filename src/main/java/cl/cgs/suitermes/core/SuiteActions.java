/*
 * Holds fifteen Swing actions, one per suite module, with a setter and getter for each.
 * SuiteJavascriptConnector.openPortal reads them and fires one by plugin name. Nothing has a
 * default, so each getter returns null until its setter has been called. Callers are expected to
 * fill every action they may request before requests arrive.
 */
package cl.cgs.suitermes.core;

import javax.swing.Action;

public class SuiteActions {
    
    private Action actionRBD;
    private Action actionRBM;
    private Action actionPSIM;
    private Action actionLCC;
    private Action actionMPO;
    /**
     * Fired for the "settings" plugin name.
     */
    private Action actionAdmin;
    private Action actionRCA;
    private Action actionReportsCustom;
    private Action actionReportsHistoric;
    private Action actionReportsProbabilistic;
    /**
     * Fired for the "open" plugin name.
     */
    private Action actionOpen;
    /**
     * Fired for the "channel" plugin name.
     */
    private Action actionOee;
    /**
     * Fired for the "kpi" plugin name.
     */
    private Action actionCluster;
    /**
     * Fired for the "data" plugin name.
     */
    private Action actionData;
    /**
     * Fired for the "project" plugin name.
     */
    private Action actionPos;

    public void setActionRBD(Action actionRBD) {
        this.actionRBD = actionRBD;
    }

    public void setActionRBM(Action actionRBM) {
        this.actionRBM = actionRBM;
    }

    public void setActionPSIM(Action actionPSIM) {
        this.actionPSIM = actionPSIM;
    }

    public void setActionLCC(Action actionLCC) {
        this.actionLCC = actionLCC;
    }

    public void setActionMPO(Action actionMPO) {
        this.actionMPO = actionMPO;
    }

    public void setActionAdmin(Action actionAdmin) {
        this.actionAdmin = actionAdmin;
    }

    public void setActionRCA(Action actionRCA) {
        this.actionRCA = actionRCA;
    }

    public void setActionReportsCustom(Action actionReportsCustom) {
        this.actionReportsCustom = actionReportsCustom;
    }

    public void setActionReportsHistoric(Action actionReportsHistoric) {
        this.actionReportsHistoric = actionReportsHistoric;
    }

    public void setActionReportsProbabilistic(Action actionReportsProbabilistic) {
        this.actionReportsProbabilistic = actionReportsProbabilistic;
    }

    public void setActionOpen(Action actionOpen) {
        this.actionOpen = actionOpen;
    }

    public void setActionOee(Action actionOee) {
        this.actionOee = actionOee;
    }

    public void setActionCluster(Action actionCluster) {
        this.actionCluster = actionCluster;
    }

    public void setActionData(Action actionData) {
        this.actionData = actionData;
    }

    public Action getActionRBD() {
        return actionRBD;
    }

    public Action getActionRBM() {
        return actionRBM;
    }

    public Action getActionPSIM() {
        return actionPSIM;
    }

    public Action getActionLCC() {
        return actionLCC;
    }

    public Action getActionMPO() {
        return actionMPO;
    }

    public Action getActionAdmin() {
        return actionAdmin;
    }

    public Action getActionRCA() {
        return actionRCA;
    }

    public Action getActionReportsCustom() {
        return actionReportsCustom;
    }

    public Action getActionReportsHistoric() {
        return actionReportsHistoric;
    }

    public Action getActionReportsProbabilistic() {
        return actionReportsProbabilistic;
    }

    public Action getActionOpen() {
        return actionOpen;
    }

    public Action getActionOee() {
        return actionOee;
    }

    public Action getActionCluster() {
        return actionCluster;
    }

    public Action getActionData() {
        return actionData;
    }

    public Action getActionPos() {
        return actionPos;
    }

    public void setActionPos(Action actionPos) {
        this.actionPos = actionPos;
    }    
}
