/*
 * Creates one alias master for each selected equipment node and registers them all with the
 * workspace's master manager. The selection must consist of equipment only, as checked by
 * POSUtilities.isEquipmentArray; otherwise a warning is shown and nothing is created. A null or
 * empty selection does nothing. All masters are built first and then added in order, and the
 * confirmation message follows only when every add succeeds.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.master.POSAliasUtilities;
import cl.cgs.pos.ide.model.master.POSMaster;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

public class POSAliasCreateFromEquipAction extends AbstractAction {

    public POSAliasCreateFromEquipAction() {
        super();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSWorkspace ws = ms.getSelectedWorkspace();
        if (ws != null) {
            POSTreeNode[] selectedNodes = ws.getSelectedNodes();
            if (selectedNodes != null && selectedNodes.length > 0) {
                // isEquipmentArray is the gate, yet the loop below still checks each node's type
                // before casting.
                if (POSUtilities.isEquipmentArray(selectedNodes)) {
                    int n = selectedNodes.length;
                    List<POSMaster> masters = new ArrayList<POSMaster>(n);
                    for (POSTreeNode node : selectedNodes) {
                        if (node.getMesNodeType().equals(MesNodeType.EQUIPMENT)) {
                            POSEquipment eq = (POSEquipment) node;
                            POSMaster master = POSAliasUtilities.createAlias(eq);
                            masters.add(master);
                        }
                    }
                    //se añaden acá los masters creados
                    POSMasterManager manager = ws.getMasterManager();
                    // Adds happen only after every alias is built, so a failure inside createAlias
                    // leaves the manager untouched.
                    try {
                        for (POSMaster master : masters) {
                            manager.add(master);
                        }
                    } catch (POSException ex) {
                        // A POSException stops the remaining adds and skips the message. Masters
                        // already added are not removed here, and the exception reaches the caller
                        // wrapped in a RuntimeException.
                        throw new RuntimeException(ex);
                    }
                    Utilities.showInfo((Component) ms.getMainFrame(),
                            POSKey.Accion_realizada);
                    // los alias creados no se asocian acá a los equipos
                } else {//contiene no-equipos
                    Utilities.showWarn((Component) ms.getMainFrame(),
                            POSActionMessage.ONLY_EQUIPMENT);
                }
            }
        } else {//no existe workspeace
            Utilities.showWarn((Component) ms.getMainFrame(),
                    POSActionMessage.NO_WORKSPACE);
        }

    }

    @Override
    public Object getValue(String key) {
        // All three labels use the same key.
        if (key.equals("Name")) {
            return POSKey.get("Crear_Alias_desde_Equipo");
        } else if (key.equals("LongDescription")) {
            return POSKey.get("Crear_Alias_desde_Equipo");
        } else if (key.equals(SHORT_DESCRIPTION)) {
            return POSKey.get("Crear_Alias_desde_Equipo");
        } else {
            return super.getValue(key);
        }
    }
}
