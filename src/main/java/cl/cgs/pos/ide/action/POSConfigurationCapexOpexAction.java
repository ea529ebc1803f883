/*
 * Menu action that opens the CAPEX/OPEX configuration dialog for the whole plant tree of the
 * selected workspace. It refuses to open while the workspace's conflict manager reports conflicts,
 * and it warns when no workspace is selected.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.capex.POSCapexOpexDialog;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class POSConfigurationCapexOpexAction extends AbstractAction {
    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        
        if (ws!=null) {
            POSConflictManager cm = ws.getConflictManager();
            // Any conflict stops the action before the dialog is built, so the dialog only ever
            // receives the root node of a tree without conflicts.
            if (cm.existsConflicts()) {
                Utilities.showWarn((Component)mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
                return;
            }
            
            POSTreeNode rootNode = ws.getRootNode();
            POSCapexOpexDialog ard = new POSCapexOpexDialog((Window)mf, rootNode);
            ard.showMe();
        } else {
            Utilities.showWarn(ws, POSActionMessage.NO_WORKSPACE);
        }
    }
    
    @Override
    public Object getValue(String key) {
        // The three descriptive keys share the localized CAPEX/OPEX label; every other key is
        // served by AbstractAction.
        if (key.equals(NAME)) {
            return POSKey.Configuracion_CAPEX_OPEX;
        } else if (key.equals(LONG_DESCRIPTION)) {
            return POSKey.Configuracion_CAPEX_OPEX;
        } else if (key.equals(SHORT_DESCRIPTION)) {
            return POSKey.Configuracion_CAPEX_OPEX;
        } else {
            return super.getValue(key);
        }
    }
}
