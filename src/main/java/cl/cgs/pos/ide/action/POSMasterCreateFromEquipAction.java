/*
 * Creates a master from each selected equipment node and adds it to the workspace's master
 * manager. actionPerformed requires a workspace and a non-empty selection that passes
 * POSUtilities.isEquipmentArray. It builds every master first and adds them afterwards. A
 * POSException while adding is shown as a warning. getValue returns one label for the name and
 * both descriptions.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.master.POSMaster;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.ide.model.master.POSMasterUtilities;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSMasterCreateFromEquipAction extends AbstractAction{

    public void actionPerformed(ActionEvent e) {
       
        POSMainSystem ms=POSMainSystem.getInstance();

        POSWorkspace ws=ms.getSelectedWorkspace();

        if(ws!=null){

            POSTreeNode[] selectedNodes=ws.getSelectedNodes();

            // An empty or null selection ends the action silently.
            if(selectedNodes!=null && selectedNodes.length>0){
                
                // The whole selection is rejected with an equipment-only warning unless
                // isEquipmentArray accepts it.
                if(POSUtilities.isEquipmentArray(selectedNodes)){
                    // The list is sized to the selection, since at most one master is built per
                    // node.
                    int n=selectedNodes.length;
                    List<POSMaster> masters=new ArrayList<POSMaster>(n);
                    for(POSTreeNode node:selectedNodes){
                        // Each node's type is checked again before the cast to POSEquipment. Nodes
                        // that are not EQUIPMENT are skipped rather than cast.
                        if(node.getMesNodeType().equals(MesNodeType.EQUIPMENT)){
                            POSEquipment eq=(POSEquipment) node;
                            // All masters are created before any is added, so a failure in
                            // createMaster leaves the manager unchanged.
                            POSMaster master=POSMasterUtilities.createMaster(eq);
                            masters.add(master);
                        }
                    }
                    POSMasterManager manager=ws.getMasterManager();
                    // Masters are added one at a time. If an add fails, the masters already added
                    // stay in place, and the failure is shown as a warning with no success
                    // message.
                    try {
                        for(POSMaster master: masters){
                            manager.add(master);
                        }
                    } catch (POSException ex) {
                        // The warning shows the exception's localized message.
                        Utilities.showWarn((Component) ms.getMainFrame(), ex.getI18NMessage());
                        return;
                    }
                    Utilities.showInfo((Component) ms.getMainFrame(), POSKey.Accion_realizada);
                } else{
                    // Reached when the selection is not accepted as equipment, so no master is
                    // created.
                    Utilities.showWarn((Component) ms.getMainFrame(), POSActionMessage.ONLY_EQUIPMENT);
                }
            }
        } else{
            Utilities.showWarn((Component) ms.getMainFrame(), POSActionMessage.NO_WORKSPACE);
        }
    }

    @Override
    public Object getValue(String key) {
        if (key.equals(Action.NAME)){
            return POSKey.Crear_Maestro_desde_Equipo;
        }
        else if(key.equals(Action.LONG_DESCRIPTION)){
          return POSKey.Crear_Maestro_desde_Equipo;
        }
        else if(key.equals(Action.SHORT_DESCRIPTION)){
          return POSKey.Crear_Maestro_desde_Equipo;
        }
        else{
          return super.getValue(key);
        }
    }

}
