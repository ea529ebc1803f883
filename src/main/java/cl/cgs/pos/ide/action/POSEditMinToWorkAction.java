/*
 * Menu action that opens POSEditMinToWorkDialog for a single redundant node and afterwards has the
 * workspace update that node's conflicts. Its guards match the impacts action: a selected
 * workspace, exactly one selected node, and a node whose type reports isRedundant. It makes no
 * conflict check beforehand.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSRedundant;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSEditMinToWorkDialog;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class POSEditMinToWorkAction extends AbstractAction {
    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        
        if (ws!=null) {
            POSTreeNode[] nodes = ws.getSelectedNodes();
            if (nodes!=null && nodes.length==1) {
                POSTreeNode node = nodes[0];
                // Only a node that reports isRedundant reaches the cast to POSRedundant; any other
                // type gets the redundancy-only warning.
                if (node.getMesNodeType().isRedundant()) {
                    POSRedundant red = (POSRedundant)node;
                    POSEditMinToWorkDialog dialog = new POSEditMinToWorkDialog((Window)ms.getMainFrame(), red);
                    dialog.showMe();
                    // Called once the dialog's showMe returns, so the conflict state for this
                    // redundant node is recomputed after any edit made there.
                    ws.updateConflict(red);
                } else {
                    Utilities.showWarn((Component)mf, POSActionMessage.ONLY_REDUNDANT);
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
        // The three descriptive keys all map to the localized redundancy label; the remaining keys
        // use AbstractAction's stored values.
        if (key.equals(NAME)) {
            return POSKey.Editar_Redundancia;
        } else if (key.equals(LONG_DESCRIPTION)) {
            return POSKey.Editar_Redundancia;
        } else if (key.equals(SHORT_DESCRIPTION)) {
            return POSKey.Editar_Redundancia;
        } else {
            return super.getValue(key);
        }
    }
}
