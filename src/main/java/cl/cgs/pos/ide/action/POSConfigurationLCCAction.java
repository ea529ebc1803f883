/*
 * Menu action that opens the LCC configuration dialog for the selected workspace, passing it the
 * workspace's LCC data together with the root node of its plant tree. It only shows a warning when
 * conflicts exist or when no workspace is selected.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.lcc.LCCConfigurationDialog;
import cl.cgs.pos.ide.model.lcc.LCCDataContainer;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class POSConfigurationLCCAction extends AbstractAction {
    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        
        if (ws!=null) {
            POSConflictManager cm = ws.getConflictManager();
            if (cm.existsConflicts()) {
                Utilities.showWarn((Component)mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
                return;
            }
            
            // The LCC data comes from the workspace, and the root node lets the dialog reach the
            // whole plant tree.
            LCCDataContainer lccData = ws.getLCCData();
            LCCConfigurationDialog ard = new LCCConfigurationDialog((Window)mf,
                    lccData, ws.getRootNode());
            ard.showMe();
        } else {
            Utilities.showWarn(ws, POSActionMessage.NO_WORKSPACE);
        }
    }
    
    @Override
    public Object getValue(String key) {
        // Name and both descriptions return the same localized LCC label; other keys defer to
        // AbstractAction.
        if (key.equals(NAME)) {
            return POSKey.Configuracion_LCC;
        } else if (key.equals(LONG_DESCRIPTION)) {
            return POSKey.Configuracion_LCC;
        } else if (key.equals(SHORT_DESCRIPTION)) {
            return POSKey.Configuracion_LCC;
        } else {
            return super.getValue(key);
        }
    }
}
