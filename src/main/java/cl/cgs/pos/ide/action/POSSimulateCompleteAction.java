/*
 * Opens the complete-simulation dialog for the single selected node, after the workspace,
 * selection and conflict checks. Unlike the plain simulation action, it applies no saved settings
 * and registers no listener, so each dialog starts from whatever the input's constructor sets.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.simulation.POSSimulationCompleteDialog;
import cl.cgs.pos.ide.model.simulation.POSSimulationInput;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
public class POSSimulateCompleteAction extends AbstractAction {

	/**
	 * Holds no state. All work happens in actionPerformed.
	 */
	public POSSimulateCompleteAction() {

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSMainFrameController mf = ms.getMainFrame();
		POSWorkspace ws = ms.getSelectedWorkspace();

		if (ws != null) {
			POSTreeNode[] nodes = ws.getSelectedNodes();
			if (nodes != null && nodes.length == 1) {

				// This check is reached only with exactly one node selected. Otherwise the
				// selection warning is shown first.
				POSConflictManager manager = ws.getConflictManager();
				if (manager.existsConflicts()) {
					Utilities
							.showWarn((Component) mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
					return;
				}

				// No values are set on the input after construction, so nothing from earlier runs
				// carries over.
				POSSimulationInput inputData = new POSSimulationInput(ws,
						ws.getSelectedNode());
				POSSimulationCompleteDialog dialog = new POSSimulationCompleteDialog(
						(Window) ms.getMainFrame(), inputData);
				dialog.showMe();
			} else {
				Utilities.showWarn((Component) ms.getMainFrame(), Utilities.getString("Seleccione_solo_un_subsistema"));
			}
		} else {
			Utilities.showWarn((Component) ms.getMainFrame(),
					Utilities.getString("Sin_espacio_de_trabajo"));
		}
	}

	public Object getValue(String key) {
		if (key.equals(Action.NAME)) {
			return POSKey.Simular_Completo;
		}
		if (key.equals(Action.LONG_DESCRIPTION)) {
			return POSKey.Simular_Completo;
		}
		if (key.equals(Action.SHORT_DESCRIPTION)) {
			return POSKey.Simular_Completo;
		}
		// Supplies the SIMULATE_COMPLETE shortcut whenever Swing asks for the accelerator.
		if (key.equals(Action.ACCELERATOR_KEY)) {
			return POSKeyDefinition.SIMULATE_COMPLETE;
		}
		return super.getValue(key);
	}
}
