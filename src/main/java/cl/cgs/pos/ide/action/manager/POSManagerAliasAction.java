/*
 * Swing action that opens an alias manager dialog on the selected workspace's master manager,
 * warning instead when no workspace is selected or the workspace reports conflicts. getValue gives
 * the action its label and tooltips.
 */
package cl.cgs.pos.ide.action.manager;

import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.master.POSAliasManagerDialog;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSManagerAliasAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        if (ws != null) {
            POSConflictManager cm = ws.getConflictManager();
            // Conflicts are checked before the dialog is built, so alias editing never opens on a
            // workspace flagged as having an invalid structure; the method returns right after the
            // warning.
            if(cm.existsConflicts()){
                Utilities.showWarn((Component)mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
                return;
            }
            POSMasterManager manager = ws.getMasterManager();
            // The dialog is owned by the main frame window and works directly on the workspace's
            // master manager.
            POSAliasManagerDialog dialog = new POSAliasManagerDialog((Window) ms.getMainFrame(), manager);
            dialog.showMe();
        } else {
            Utilities.showWarn(ws, POSActionMessage.NO_WORKSPACE);
        }
    }

    @Override
    public Object getValue(String key) {
        // The name and both descriptions all resolve to the same alias key; any other key falls
        // back to values stored in the action itself.
        if(key.equals(Action.NAME)) {
            return POSKey.Alias;
        }
        if(key.equals(Action.LONG_DESCRIPTION)) {
            return POSKey.Alias;
        }
        if(key.equals(Action.SHORT_DESCRIPTION)) {
            return POSKey.Alias;
        }
        return super.getValue(key);
    }
    
    
    
}
