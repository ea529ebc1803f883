/*
 * Opens a dialog that links the selected equipment nodes to an existing master. actionPerformed
 * needs a selected workspace, a non-empty selection that isEquipmentArray accepts, and at least
 * one master in the workspace's master manager. It then hands the nodes and manager to the dialog.
 * getValue adds an equipment-only note to both descriptions.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.master.POSMasterLinkToDialog;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSMasterLinkToAction extends AbstractAction{

    public void actionPerformed(ActionEvent e) {
        
        POSMainSystem ms=POSMainSystem.getInstance();

        POSMainFrameController mf=ms.getMainFrame();

        POSWorkspace ws=ms.getSelectedWorkspace();

        if(ws!=null){
            POSTreeNode nodes[]=ws.getSelectedNodes();

            // An empty or null selection ends the action with no message.
            if(nodes!=null && nodes.length>0){
                // The selection is accepted or rejected as a whole, so a mixed selection shows the
                // equipment-only warning.
                if(POSUtilities.isEquipmentArray(nodes)){
                    POSMasterManager manager=ws.getMasterManager();
                    // The dialog opens only when at least one master exists; otherwise a warning
                    // says there are none.
                    if(manager.count()>0){
                        POSMasterLinkToDialog linkDialog=new POSMasterLinkToDialog((Window) mf,nodes,manager);
                        linkDialog.showMe();
                    }
                    else{
                        Utilities.showWarn((Component) mf, POSKey.No_existen_equipos_maestros);
                    }
                }
                else{
                    Utilities.showWarn((Component) mf, POSActionMessage.ONLY_EQUIPMENT);
                }
            }

        } else{
            Utilities.showWarn((Component) mf,POSActionMessage.NO_WORKSPACE);
        }
    }

    /**
     * The name is the plain label, and both descriptions append the equipment-only note in
     * parentheses, for example "label (note)".
     */
    @Override
    public Object getValue(String key) {
        if (key.equals(Action.NAME)){
          return Utilities.getString("Asociar_a_Maestro");
        }
        else if(key.equals(Action.LONG_DESCRIPTION)){
          return Utilities.getString("Asociar_a_Maestro")+" ("+POSKey.Solo_para_equipos+")";
        }
        else if(key.equals(Action.SHORT_DESCRIPTION)){
          return Utilities.getString("Asociar_a_Maestro")+" ("+POSKey.Solo_para_equipos+")";
        }
        else{
          return super.getValue(key);
        }
      }

}
