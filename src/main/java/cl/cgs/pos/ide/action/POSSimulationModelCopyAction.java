/*
 * Copies the simulation model of the one selected equipment node into the application-wide slot in
 * POSMainSystem, where the paste and view actions later read it. Each guard shows a warning and
 * stops before anything is stored.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSSimulationModelCopyAction extends AbstractAction {

	public POSSimulationModelCopyAction() {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSWorkspace ws = ms.getSelectedWorkspace();

		if (ws == null) {
			Utilities.showWarn((Component) ms.getMainFrame(), POSActionMessage.NO_WORKSPACE);
			return;
		}

		POSTreeNode[] selectedNodes = ws.getSelectedNodes();

		// Exactly one node must be selected; a null array, an empty selection or two or more nodes
		// all end here.
		if (selectedNodes == null || selectedNodes.length != 1) {
			Utilities.showWarn((Component) ms.getMainFrame(), POSActionMessage.ONLY_ONE_NODE);
			return;
		}

		POSTreeNode node = selectedNodes[0];

		if (!node.isEquipment()) {
			Utilities.showWarn((Component) ms.getMainFrame(), POSActionMessage.ONLY_EQUIPMENT);
			return;
		}

		POSEquipment eq = (POSEquipment) node;
		POSSimulationModel simulactionModel = eq.getSimulationModel();

		// Stores the duplicate() result rather than the equipment's own model, replacing any model
		// copied earlier.
		POSMainSystem.getInstance().setSimulactionModelToCopy(simulactionModel.duplicate());
	}

	@Override
	public Object getValue(String key) {
		// All three description keys resolve to the same localized text on every call; other keys
		// fall back to values kept by AbstractAction.
		if (key.equals(Action.NAME)) {
			return POSKey.get("Copiar_modelo_de_simulacion");
		} else if (key.equals(Action.LONG_DESCRIPTION)) {
			return POSKey.get("Copiar_modelo_de_simulacion");
		} else if (key.equals(Action.SHORT_DESCRIPTION)) {
			return POSKey.get("Copiar_modelo_de_simulacion");
		} else {
			return super.getValue(key);
		}
	}

}
