/*
 * Menu action that collects the leaf nodes of the selected workspace's plant tree and opens the
 * equipment list export dialog with them. It warns instead when no workspace is selected or when
 * the conflict manager reports conflicts, and in that case no list is built.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSExportEqListDialog;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;

public class POSExportEqListAction extends AbstractAction {
    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = POSMainSystem.getInstance().getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        if (ws!=null) {
            POSConflictManager manager = ws.getConflictManager();
            if (manager.existsConflicts()) {
                Utilities.showWarn((Component)mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
                return;
            }
            
            // The list is built only after the conflict check passes, so the export dialog never
            // receives a tree with conflicts.
            List<POSTreeNode> eqList = ws.createLeafNodeList();
            new POSExportEqListDialog((Window)mf, eqList).showMe();
        } else {
            Utilities.showWarn((Component)mf, POSActionMessage.NO_WORKSPACE);
        }
    }
    
    @Override
    public Object getValue(String key) {
        // Name and both descriptions share the localized export label; any other key uses
        // AbstractAction.
        if (key.equals(NAME)) {
            return POSKey.Exportar_Lista_de_Equipos;
        } else if (key.equals(SHORT_DESCRIPTION)) {
            return POSKey.Exportar_Lista_de_Equipos;
        } else if (key.equals(LONG_DESCRIPTION)) {
            return POSKey.Exportar_Lista_de_Equipos;
        } else {
            return super.getValue(key);
        }
    }
}
