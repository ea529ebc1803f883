/*
 * Menu action that opens the stockpile editor for one stockpile node, giving the dialog both the
 * node and the workspace's root node. The checks run in a fixed order: a selected workspace, no
 * conflicts, exactly one selected node, and a node of stockpile type. The first check that fails
 * shows its warning and ends the action, so the dialog never opens on a tree with conflicts.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.stockpile.POSEditStockpileDialog;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class POSEditStockpileAction extends AbstractAction {
    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        if (ws!=null) {
            POSConflictManager cm = ws.getConflictManager();
            // The conflict check comes before the selection check, so with conflicts present the
            // user sees the invalid-structure warning even if the selection is also wrong.
            if (cm.existsConflicts()) {
                Utilities.showWarn((Component)mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
                return;
            }
            
            POSTreeNode[] nodes = ws.getSelectedNodes();
            if (nodes!=null && nodes.length==1) {
                POSTreeNode node = nodes[0];
                if (node.getMesNodeType().isStockpile()) {
                    POSStockpile sp = (POSStockpile)node;
                    POSEditStockpileDialog spDialog = new POSEditStockpileDialog((Window)mf, sp, ws.getRootNode());
                    spDialog.showMe();
                } else {
                    // The warning names the node: a node called Crusher yields "Crusher " followed
                    // by the localized not-supported text.
                    Utilities.showWarn((Component)mf, node.getName()+" "+Utilities.getString("no_soporta_Stockpile"));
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
        // The three descriptive keys share the localized stockpile label; other keys go to
        // AbstractAction.
        Object value = null;
        
        if (key.equals(NAME))
            value = Utilities.getString("Editar_Stockpile");
        else if (key.equals(LONG_DESCRIPTION))
            value = Utilities.getString("Editar_Stockpile");
        else if (key.equals(SHORT_DESCRIPTION))
            value = Utilities.getString("Editar_Stockpile");
        else
            value = super.getValue(key);
        
        return value;
    }
}
