/*
 * Opens the alias administration dialog for the equipment found in the current workspace
 * selection. It takes the selected workspace from the POSMainSystem singleton and turns the
 * selected tree nodes into an equipment list. It then hands that list, with the workspace's alias
 * manager, to POSAliasAdminDialog. A missing workspace, or a selection with no equipment, produces
 * a warning, while a null or empty selection does nothing.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.master.POSAliasAdminDialog;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;

public class POSAliasAdminAction extends AbstractAction {

    public POSAliasAdminAction() {
        super();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        if (ws != null) {
            POSTreeNode[] selectedNodes = ws.getSelectedNodes();
            if (selectedNodes != null && selectedNodes.length > 0) {
                List<POSEquipment> list = POSUtilities.getEquipmentList(selectedNodes);
                if (!list.isEmpty()) {
                    POSMasterManager manager = ws.getAliasManager();
                    // The main frame controller is cast to Window here and to Component for the
                    // warnings, so it must be both.
                    POSAliasAdminDialog seeDialog = new POSAliasAdminDialog((Window) mf, list, manager);
                    seeDialog.showMe();
                } else {
                    Utilities.showWarn((Component) mf, POSKey.get("Seleccione_al_menos_un_equipo"));
                }
            }
        } else {
            Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);
        }

    }

    @Override
    public Object getValue(String key) {
        // Labels are built on each lookup instead of being stored with putValue; "Name" and
        // "LongDescription" are the string values of Action.NAME and Action.LONG_DESCRIPTION.
        if (key.equals("Name")) {
            return POSKey.get("Administrar_Alias");
        } else if (key.equals("LongDescription")) {
            return POSKey.get("Administrar_Alias")
                    + " (" + POSKey.Solo_para_equipos + ")";
        } else if (key.equals(SHORT_DESCRIPTION)) {
            return POSKey.get("Administrar_Alias")
                    + " (" + POSKey.Solo_para_equipos + ")";
        } else {
            return super.getValue(key);
        }
    }
}
