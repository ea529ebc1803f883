/*
 * Unlinks each selected equipment node from its master in the selected workspace, then reports
 * completion. actionPerformed takes the workspace and main frame from the POSMainSystem singleton
 * and checks that the whole selection is equipment. For each node it asks the workspace's
 * POSMasterManager for that node's master and unlinks the pair. getValue supplies the localized
 * labels.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.master.POSMaster;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSMasterUnlinkAction extends AbstractAction {

	@Override
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSWorkspace ws = ms.getSelectedWorkspace();
		if (ws != null) {
			POSTreeNode[] nodes = ws.getSelectedNodes();
			// A missing or empty selection falls through with no message at all.
			if(nodes != null && nodes.length > 0){
				// The check covers the whole array, so one non-equipment node blocks the unlink
				// for every node.
				if (POSUtilities.isEquipmentArray(nodes)) {
					POSMasterManager manager = ws.getMasterManager();
					POSEquipment eq = null;
					for (POSTreeNode node : nodes) {
						eq = (POSEquipment) node;
						// The master is looked up per node, so nodes tied to different masters are
						// each unlinked from their own.
						POSMaster master = manager.getMaster(eq);
						manager.unlink(master, eq);
					}
					Utilities.showWarn((Component) ms.getMainFrame(), POSKey.Operacion_Finalizada);
				} else{
					Utilities.showWarn((Component) ms.getMainFrame(), POSActionMessage.ONLY_EQUIPMENT);
				} 
			} 
		} else {
			Utilities.showWarn((Component) ms.getMainFrame(), POSActionMessage.NO_WORKSPACE);
		}
	}

	@Override
	public Object getValue(String key) {
		if (key.equals(Action.NAME)){
			return Utilities.getString("Desasociar_Maestro");
		} else if (key.equals(Action.LONG_DESCRIPTION)){
			return Utilities.getString("Desasociar_Maestro") + " (" + POSKey.Solo_para_equipos + ")";
		} else if (key.equals(Action.SHORT_DESCRIPTION)){
			return Utilities.getString("Desasociar_Maestro") + " (" + POSKey.Solo_para_equipos + ")";
		}
		return super.getValue(key);
	}
	
}
