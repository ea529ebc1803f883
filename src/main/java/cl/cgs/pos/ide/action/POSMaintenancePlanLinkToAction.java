/*
 * Opens a dialog that links the selected tree nodes of the current workspace to one of its
 * maintenance plans. actionPerformed needs a selected workspace, at least one selected node, and a
 * plan manager with at least one plan. It then passes the nodes and the manager to the dialog.
 * getValue gives the same label for all three display keys.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.maintenance.POSMaintenancePlanLinkToDialog;
import cl.cgs.pos.ide.model.maintenance.POSMaintenancePlanManager;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSMaintenancePlanLinkToAction  extends AbstractAction{

    public void actionPerformed(ActionEvent e) {
        
        POSMainSystem ms = POSMainSystem.getInstance();

        POSMainFrameController mf=ms.getMainFrame();

        POSWorkspace ws=ms.getSelectedWorkspace();

        if(ws!=null){
            POSTreeNode[] nodes=ws.getSelectedNodes();

            // An empty or null selection ends the action with no message.
            if(nodes!=null && nodes.length>0){

                POSMaintenancePlanManager manager=ws.getMaintenancePlanManager();

                // The dialog opens only when the workspace has at least one plan; otherwise the
                // user is told no plans exist.
                if(manager.count()>0){
                    POSMaintenancePlanLinkToDialog dialog=
                        new POSMaintenancePlanLinkToDialog((Window) mf,nodes,manager);

                    dialog.showMe();
                }
                else{
                    Utilities.showWarn((Component) mf, POSKey.No_existen_Planes_de_Mantencion);
                }
            }
        }
        else{
            Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);
        }
    }

    @Override
    public Object getValue(String key) {
        if (key.equals(Action.NAME)){
          return POSKey.Asociar_a_Plan_de_Mantencion;
        }
        else if(key.equals(Action.LONG_DESCRIPTION)){
          return POSKey.Asociar_a_Plan_de_Mantencion;
        }
        else if(key.equals(Action.SHORT_DESCRIPTION)){
          return POSKey.Asociar_a_Plan_de_Mantencion;
        }
        else{
          return super.getValue(key);
        }
    }

}
