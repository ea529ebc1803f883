/*
 * Shows the maintenance plans for the nodes selected in the current workspace. actionPerformed
 * checks for a workspace and a non-empty selection, then opens a dialog built from the selected
 * nodes and the workspace's plan manager. getValue returns one label for the name and both
 * descriptions.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.maintenance.POSMaintenancePlanManager;
import cl.cgs.pos.ide.model.maintenance.POSMaintenancePlanSeeDialog;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSMaintenancePlanSeeAction extends AbstractAction{

    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();

        if (ws != null) {
            POSTreeNode[] selectedNodes = ws.getSelectedNodes();

            // Nothing happens for an empty selection. Unlike the link action, there is no
            // plan-count check, so the dialog opens even when the manager holds no plans.
            if (selectedNodes != null && selectedNodes.length > 0) {

                POSMaintenancePlanManager manager = ws.getMaintenancePlanManager();
                POSMaintenancePlanSeeDialog seeDialog = new POSMaintenancePlanSeeDialog((Window) mf, selectedNodes, manager);
                
                seeDialog.showMe();
                
            }
        } else {
            Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);
        }
    }

    @Override
        public Object getValue(String key) {
        if (key.equals(Action.NAME)) {
            return POSKey.Ver_Planes_de_Mantencion;
        } else if (key.equals(Action.LONG_DESCRIPTION)) {
            return POSKey.Ver_Planes_de_Mantencion;
        } else if (key.equals(Action.SHORT_DESCRIPTION)) {
            return POSKey.Ver_Planes_de_Mantencion;
        } else {
            return super.getValue(key);
        }
    }
}
