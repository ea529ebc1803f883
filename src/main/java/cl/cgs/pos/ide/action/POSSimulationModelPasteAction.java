/*
 * Applies the model held in POSMainSystem's copy slot to every selected equipment node, then
 * empties the slot and reports success. Checks run in order: a workspace, a copied model, a
 * non-empty selection and an all-equipment selection; any failure warns and changes nothing.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSSimulationModelPasteAction extends AbstractAction {

	public POSSimulationModelPasteAction() {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSWorkspace ws = ms.getSelectedWorkspace();

		if (ws == null) {
			Utilities.showWarn((Component) ms.getMainFrame(), POSActionMessage.NO_WORKSPACE);
			return;
		}
		
		// Null means nothing was copied, or a previous paste already consumed and cleared it.
		POSSimulationModel model = ms.getSimulactionModelToCopy();
		if (model == null) {
			Utilities.showWarn((Component) ms.getMainFrame(), POSKey.get("Ningun_modelo_de_simulacion_copiado"));
			return;			
		}
		
		POSTreeNode[] selectedNodes = ws.getSelectedNodes();

		if (selectedNodes == null || selectedNodes.length <= 0) {
			Utilities.showWarn((Component) ms.getMainFrame(), POSActionMessage.SELECT_ONE_NODE);
			return;
		}

		// The whole selection is checked before the loop, so a mix of equipment and other nodes
		// updates none of them.
		if (!POSUtilities.isEquipmentArray(selectedNodes)) {
			Utilities.showWarn((Component) ms.getMainFrame(), POSActionMessage.ONLY_EQUIPMENT);
			return;			
		}
		
		int n = selectedNodes.length;
		for (int i = 0; i < n; i++) {
			// duplicate() is called once per equipment, so each receives its own result instead of
			// the stored model itself.
			POSSimulationModel dmodel = model.duplicate();
			POSEquipment eq = (POSEquipment)selectedNodes[i];
			eq.setSimulationModel(dmodel);
		}
		
		// Clearing the slot means a second paste only warns until something is copied again.
		ms.setSimulactionModelToCopy(null);		
		
		Utilities.showInfo((Component) ms.getMainFrame(), POSKey.Accion_realizada);
	}

	@Override
	public Object getValue(String key) {
		if (key.equals(Action.NAME)) {
			return POSKey.get("Pegar_modelo_de_simulacion");
		} else if (key.equals(Action.LONG_DESCRIPTION)) {
			return POSKey.get("Pegar_modelo_de_simulacion");
		} else if (key.equals(Action.SHORT_DESCRIPTION)) {
			return POSKey.get("Pegar_modelo_de_simulacion");
		} else {
			return super.getValue(key);
		}
	}

}
