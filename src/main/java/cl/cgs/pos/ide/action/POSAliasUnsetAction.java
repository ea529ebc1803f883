/*
 * Removes the alias link from each selected equipment node after a yes/no confirmation. It applies
 * the same workspace, selection and equipment-only checks as the other alias actions. A link is
 * cleared by calling the alias manager's link with a null master. Answering no or closing the
 * dialog changes nothing and shows no message.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

public class POSAliasUnsetAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
            POSMainSystem ms = POSMainSystem.getInstance();
        POSWorkspace ws = ms.getSelectedWorkspace();
        if (ws != null) {
            POSTreeNode[] selectedNodes = ws.getSelectedNodes();
            if (selectedNodes != null && selectedNodes.length > 0) {
                if (POSUtilities.isEquipmentArray(selectedNodes)) {
                    // showConfirmDialog returns YES_OPTION, NO_OPTION or CLOSED_OPTION; only
                    // YES_OPTION continues.
                    int r=JOptionPane.showConfirmDialog(
                            (Component)ms.getMainFrame(),
                            "Desea desasignar alias de los elementos seleccionados?",
                            "Pregunta",
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE);
                    if(r==JOptionPane.YES_OPTION){//se confirma eliminación
                        POSMasterManager manager = ws.getAliasManager();
                        // Each EQUIPMENT node is unlinked in turn; the manager is fetched only
                        // after confirmation.
                        for(POSTreeNode node:selectedNodes){
                            if(node.getMesNodeType().equals(MesNodeType.EQUIPMENT)){
                                POSEquipment eq=(POSEquipment)node;
                                //se quita la relación de los equipos con los másters
                                manager.link(null, eq);
                            }
                        }
                        Utilities.showInfo((Component)ms.getMainFrame(),
                                POSKey.Accion_realizada);
                    }
                    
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
        // The same label serves as the name and as both descriptions.
        if (key.equals("Name")) {
            return POSKey.get("Desasignar_alias");
        } else if (key.equals("LongDescription")) {
            return POSKey.get("Desasignar_alias");
        } else if (key.equals(SHORT_DESCRIPTION)) {
            return POSKey.get("Desasignar_alias");
        } else {
            return super.getValue(key);
        }
    }
}
