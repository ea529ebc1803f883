/*
 * Shows the masters for the equipment nodes selected in the current workspace. actionPerformed
 * checks for a workspace, a non-empty selection and that isEquipmentArray accepts the selection.
 * It then opens a dialog with those nodes and the workspace's master manager. getValue returns the
 * label, and both descriptions add the equipment-only note.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.ide.model.master.POSMasterSeeDialog;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSMasterSeeAction extends AbstractAction {

    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();

        if (ws != null) {
            POSTreeNode[] selectedNodes = ws.getSelectedNodes();

            // An empty or null selection ends the action with no message.
            if (selectedNodes != null && selectedNodes.length > 0) {
                // Selections that isEquipmentArray rejects get the equipment-only warning instead
                // of the dialog.
                if (POSUtilities.isEquipmentArray(selectedNodes)) {

                    POSMasterManager manager=ws.getMasterManager();

                    // There is no master-count check here, so the dialog opens even when the
                    // manager holds no masters.
                    POSMasterSeeDialog seeDialog=new POSMasterSeeDialog((Window) mf,selectedNodes,manager);

                    seeDialog.showMe();
                } else {
                    Utilities.showWarn((Component) mf, POSActionMessage.ONLY_EQUIPMENT);
                }
            }
        } else {
            Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);
        }
    }

    /**
     * The name is the plain label, while both descriptions append the equipment-only note in
     * parentheses.
     */
    @Override
        public Object getValue(String key) {
        if (key.equals(Action.NAME)) {
            return POSKey.Ver_Maestros;
        } else if (key.equals(Action.LONG_DESCRIPTION)) {
            return POSKey.Ver_Maestros+" ("+POSKey.Solo_para_equipos+")";
        } else if (key.equals(Action.SHORT_DESCRIPTION)) {
            return POSKey.Ver_Maestros+" ("+POSKey.Solo_para_equipos+")";
        } else {
            return super.getValue(key);
        }
    }

}
