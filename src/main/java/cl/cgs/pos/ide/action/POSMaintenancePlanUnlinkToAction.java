/*
 * Removes the maintenance plan link from each node selected in the current workspace.
 * actionPerformed asks the plan manager for each node's plan and unlinks it, then shows one
 * completion message. getValue supplies the same label for all three display keys.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.maintenance.POSMaintenancePlan;
import cl.cgs.pos.ide.model.maintenance.POSMaintenancePlanManager;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSMaintenancePlanUnlinkToAction  extends AbstractAction{

    public void actionPerformed(ActionEvent e) {

        POSMainSystem ms = POSMainSystem.getInstance();

        POSWorkspace ws=ms.getSelectedWorkspace();

        if(ws!=null){
            POSTreeNode[] nodes=ws.getSelectedNodes();

            // With no selected nodes the action ends without a message.
            if(nodes!=null && nodes.length>0){

                POSMaintenancePlanManager manager=ws.getMaintenancePlanManager();

                // Each node is unlinked from the plan the manager currently returns for it, one
                // node at a time and in selection order.
                for(POSTreeNode node:nodes){
                    POSMaintenancePlan maintPlan=manager.getMaintenancePlan(node);
                    manager.unlink(maintPlan, node);
                }
                // The completion message uses the warning dialog and appears once, after every
                // node has been processed.
                Utilities.showWarn((Component) ms.getMainFrame(), POSKey.Operacion_Finalizada);
            }
        }
        else{
            Utilities.showWarn((Component) ms.getMainFrame(), POSActionMessage.NO_WORKSPACE);
        }
    }

    @Override
    public Object getValue(String key) {
        if (key.equals(Action.NAME)){
          return POSKey.Desasociar_Plan_de_Mantencion;
        }
        else if(key.equals(Action.LONG_DESCRIPTION)){
          return POSKey.Desasociar_Plan_de_Mantencion;
        }
        else if(key.equals(Action.SHORT_DESCRIPTION)){
          return POSKey.Desasociar_Plan_de_Mantencion;
        }
        else{
          return super.getValue(key);
        }
    }

}
