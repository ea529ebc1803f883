/*
 * Swing action that opens the impact-mode dialog for the selected workspace. It follows the same
 * guard order as the other manager actions: warn if there is no workspace, warn and stop if the
 * workspace has conflicts, otherwise show the dialog. getValue uses one label for the name and
 * both descriptions.
 */
package cl.cgs.pos.ide.action.manager;

import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.flow.POSManagerImpactModeDialog;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSManagerImpacModeAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {

        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();

        if (ws != null) {
            POSConflictManager cm = ws.getConflictManager();
            // Conflicts anywhere in the tree stop the action before the dialog is built.
            if (cm.existsConflicts()) {
                Utilities.showWarn((Component) mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
                return;
            }

            // The dialog receives the whole workspace rather than only its root node.
            new POSManagerImpactModeDialog((Window) ms.getMainFrame(), ws).showMe();
        } else {
            Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);
        }
    }

    @Override
    public Object getValue(String key) {
        // A null key throws NullPointerException; unlisted keys go to AbstractAction.
        if (key.equals(Action.NAME)) {
            return POSKey.Modo_de_Impacto;
        } else if (key.equals(Action.LONG_DESCRIPTION)) {
            return POSKey.Modo_de_Impacto;
        } else if (key.equals(Action.SHORT_DESCRIPTION)) {
            return POSKey.Modo_de_Impacto;
        }
        return super.getValue(key);
    }
}
