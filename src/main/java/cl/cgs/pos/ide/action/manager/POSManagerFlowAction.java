/*
 * Swing action that opens the flows-and-capacities dialog on the selected workspace's root node.
 * It does this only when a workspace is selected and that workspace's conflict manager reports no
 * conflicts. When no workspace is selected, or conflicts exist, it shows a warning and stops.
 * After the dialog, it refreshes the workspace tree. getValue gives the same label for the name
 * and both descriptions.
 */
package cl.cgs.pos.ide.action.manager;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.flow.POSManagerFlowDialog;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSManagerFlowAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {

        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();

        if (ws != null) {
            POSConflictManager cm = ws.getConflictManager();
            // Any node conflict anywhere in the workspace tree blocks the action, so the dialog
            // never opens on a tree with conflicts.
            if (cm.existsConflicts()) {
                Utilities.showWarn((Component) mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
                return;
            }

            POSTreeNode rootNode = ws.getRootNode();
            POSManagerFlowDialog dialog = new POSManagerFlowDialog((Window) ms.getMainFrame(), rootNode);
            dialog.showMe();
            // updateUI runs after showMe returns, so the tree view is redrawn once the dialog step
            // is done.
            ws.getTree().updateUI();
        } else {
            Utilities.showWarn((Component) ms.getMainFrame(), POSActionMessage.NO_WORKSPACE);
        }
    }

    @Override
    public Object getValue(String key) {
        // A null key throws NullPointerException here; any other key falls through to the values
        // stored by AbstractAction.
        if (key.equals(Action.NAME)) {
            return POSKey.Flujos_y_Capacidades;
        } else if (key.equals(Action.LONG_DESCRIPTION)) {
            return POSKey.Flujos_y_Capacidades;
        } else if (key.equals(Action.SHORT_DESCRIPTION)) {
            return POSKey.Flujos_y_Capacidades;
        }
        return super.getValue(key);
    }
}
