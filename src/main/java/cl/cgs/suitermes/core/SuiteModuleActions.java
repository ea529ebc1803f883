/*
 * Holds one Swing Action per suite module so that the main frame can fill them and the page's
 * script connector can reach them by named getters. SuiteMainFrame stores the open and data
 * actions through their own setters and every other module through set, which maps a module id
 * string onto the matching field. A field stays null until it is set, or when the module
 * controller returned no action for that id.
 */
package cl.cgs.suitermes.core;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class SuiteModuleActions {

   private Action actionRBD;
   private Action actionRBM;
   private Action actionPSIM;
   private Action actionLCC;
   private Action actionMPO;
   private Action actionAdmin;
   private Action actionRCA;
   private Action actionReportsCustom;
   private Action actionReportsHistoric;
   private Action actionReportsProbabilistic;
   /**
    * Set only through setActionOpen, with the project-open action built by the main frame; no
    * module id maps to it.
    */
   private Action actionOpen;
   private Action actionOee;
   private Action actionCluster;
   /**
    * Set only through setActionData, for the data module that is registered first in every
    * configuration.
    */
   private Action actionData;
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

   /**
    * Routes a module id to its slot. Several ids map to fields named differently, for example
    * "cl.cgs.opm" to PSIM, "cl.cgs.budget" to MPO, "cl.cgs.criticalfailuremode" to RCA and
    * "cl.cgs.settings" to Admin. A null action is stored as given.
    */
   public void set(String module, AbstractAction action) {
      switch (module) {
         case "cl.cgs.mrbd":
            setActionRBD(action);
            break;
         case "cl.cgs.mreportshistoric":
            setActionReportsHistoric(action);
            break;
         case "cl.cgs.mreportscustom":
            setActionReportsCustom(action);
            break;
         case "cl.cgs.mreportsprobabilistic":
            setActionReportsProbabilistic(action);
            break;
         case "cl.cgs.mrbm":
            setActionRBM(action);
            break;
         case "cl.cgs.opm":
            setActionPSIM(action);
            break;
         case "cl.cgs.lcc":
            setActionLCC(action);
            break;
         case "cl.cgs.budget":
            setActionMPO(action);
            break;
         case "cl.cgs.criticalfailuremode":
            setActionRCA(action);
            break;
         case "cl.cgs.oee":
            setActionOee(action);
            break;
         case "cl.cgs.kpicluster":
            setActionCluster(action);
            break;
         case "cl.cgs.settings":
            setActionAdmin(action);
            break;
          case "cl.cgs.pos":
              setActionPos(action);
              break;
         // An id with no case here throws, which would abort the main frame's action setup, so
         // each new module id needs a case and a field.
         default:
            throw new RuntimeException("Modulo no registrado: " + module);
      }
   }
}
