/*
 * Menu action that opens the exogenous variables editor for one equipment node. It checks in order
 * that a workspace is selected, that exactly one node is selected and that the node is equipment,
 * and it shows a specific warning for the first check that fails. Unlike the stockpile and export
 * actions, it does not consult the conflict manager.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.exogenous.POSEditExogenousDialog;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class POSEditExogenousAction extends AbstractAction {
    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = POSMainSystem.getInstance().getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        if (ws!=null) {
            POSTreeNode[] selectedNodes = ws.getSelectedNodes();
            // A null selection, or one with zero nodes or with two or more nodes, ends in the
            // single-node warning.
            if (selectedNodes!=null && selectedNodes.length==1) {
                POSTreeNode node = selectedNodes[0];
                // This type check guards the cast below, so only equipment nodes are ever cast to
                // POSEquipment.
                if (node.getMesNodeType().isEquipment()) {
                    POSEquipment eq = (POSEquipment)node;
                    new POSEditExogenousDialog((Window)mf, eq).showMe();
                } else {
                    Utilities.showWarn((Component)mf, POSActionMessage.ONLY_EQUIPMENT);
                }
            } else {
                Utilities.showWarn((Component)mf, POSActionMessage.ONLY_ONE_NODE);
            }
        } else {
            Utilities.showWarn((Component)mf, POSActionMessage.NO_WORKSPACE);
        }
    }
    
    @Override
    public Object getValue(String key) {
        // All three descriptive keys resolve the same resource string each time they are asked.
        if (key.equals(NAME)) {
            return Utilities.getString("Editar_Variables_Exogenas");
        } else if (key.equals(SHORT_DESCRIPTION)) {
            return Utilities.getString("Editar_Variables_Exogenas");
        } else if (key.equals(LONG_DESCRIPTION)) {
            return Utilities.getString("Editar_Variables_Exogenas");
        } else {
            return super.getValue(key);
        }
    }
}
