/*
 * Links every selected equipment node to one alias chosen by the user. It needs a workspace, a
 * non-empty selection made only of equipment, and at least one alias in the workspace's alias
 * manager. A selection dialog then lists the aliases, and each equipment is passed to manager.link
 * with the chosen one. Cancelling the dialog leaves all links unchanged, and a warning or info
 * message covers the other early exits.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.master.POSMaster;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

public class POSAliasSetAction extends AbstractAction {
    
    public POSAliasSetAction(){
        super();
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSWorkspace ws = ms.getSelectedWorkspace();
        if (ws != null) {
            POSTreeNode[] selectedNodes = ws.getSelectedNodes();
            if (selectedNodes != null && selectedNodes.length > 0) {
                if (POSUtilities.isEquipmentArray(selectedNodes)) {
                    POSMasterManager manager = ws.getAliasManager();
                    List<POSMaster> masterList = manager.getMasterList();
                    // A null or empty list ends the action with an information message, which also
                    // guarantees that masterList.get(0) below has an element.
                    if(masterList==null||masterList.isEmpty()){
                        Utilities.showInfo((Component)ms.getMainFrame(),
                            POSKey.get("No_existen_alias_configurados"));
                        return;
                    }
                    // showInputDialog with an options array returns the chosen element itself, so
                    // the cast gets back a POSMaster; the first alias is preselected.
                    POSMaster alias = (POSMaster) JOptionPane.showInputDialog(
                            null, "",//null = frame relativo al cual debe aparecer el dialogo
                            "Seleccione un alias", JOptionPane.INFORMATION_MESSAGE, null,
                            masterList.toArray(), masterList.get(0));
                    if (alias == null) {//dialogo cancelado
                        return;
                    }
                    
                    // Only EQUIPMENT nodes are linked, and all of them get the same alias.
                    for(POSTreeNode node:selectedNodes){
                        if(node.getMesNodeType().equals(MesNodeType.EQUIPMENT)){
                            POSEquipment eq=(POSEquipment)node;
                            manager.link(alias, eq);
                        }
                    }
                    // Shown once, after the whole loop has run.
                    Utilities.showInfo((Component)ms.getMainFrame(),
                            POSKey.Accion_realizada);
                    
                } else {//contiene no-equipos
                    Utilities.showWarn((Component)ms.getMainFrame(),
                            POSActionMessage.ONLY_EQUIPMENT);
                }
            }
        } else {//no existe workspeace
            Utilities.showWarn((Component)ms.getMainFrame(),
                    POSActionMessage.NO_WORKSPACE);
        }
        
    }
    
    @Override
    public Object getValue(String key) {
        if (key.equals("Name")) {
            return POSKey.get("Asignar_Alias");
        } else if (key.equals("LongDescription")) {
            return POSKey.get("Asignar_Alias");
        } else if (key.equals(SHORT_DESCRIPTION)) {
            return POSKey.get("Asignar_Alias");
        } else {
            return super.getValue(key);
        }
    }
    
}
