/*
 * Opens the simulation dialog for the single selected node and remembers its settings between
 * runs. As in the stockpile action, the input is loaded from static fields, and a "START" listener
 * writes the started values back. These statics belong to this class alone, so simulation and
 * stockpile settings are kept apart. Here the selection is checked before conflicts, and getValue
 * also supplies an accelerator key.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.ide.model.simulation.POSSeed;
import cl.cgs.pos.ide.model.simulation.POSSimulationDialog;
import cl.cgs.pos.ide.model.simulation.POSSimulationInput;
import cl.cgs.pos.ide.model.simulation.POSSimulationType;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
public class POSSimulateAction extends AbstractAction {

	/**
	 * These are static, so they are shared across instances. Each one holds its default until a
	 * simulation is first started.
	 */
	private static POSCalculationType simulationCalculationType = POSCalculationType.PRODUCTIVITY;
	private static POSSimulationType simulationType = POSSimulationType.INDIVIDUAL;
	private static POSYears years = POSYears.ONE;
	private static int iterations = 200;
	private static POSSeed seed = new POSSeed();
	private static boolean printSelected = false;
	private static int selectedFlow = 0;
	private static double manualFlow = 0;

	@Override
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSMainFrameController mf = ms.getMainFrame();
		POSWorkspace ws = ms.getSelectedWorkspace();

		if (ws != null) {
			POSTreeNode[] nodes = ws.getSelectedNodes();
			// Conflicts are only checked once exactly one node is selected. With zero or several
			// nodes the user sees the selection warning, even if conflicts exist.
			if (nodes != null && nodes.length == 1) {

				POSConflictManager manager = ws.getConflictManager();
				if (manager.existsConflicts()) {
					Utilities
							.showWarn((Component) mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
					return;
				}

				POSSimulationInput inputData = new POSSimulationInput(ws,
						ws.getSelectedNode());

				// Load the input with the static saved values.
				inputData.setSimulationCalculationType(simulationCalculationType);
				inputData.setSimulationType(simulationType);
				inputData.setYears(years);
				inputData.setSimulationIterations(iterations);
				inputData.setSeed(seed);
				inputData.setPrintSelected(printSelected);
				inputData.setSelectedFlow(selectedFlow);
				inputData.setManualFlow(manualFlow);

				POSSimulationDialog dialog = new POSSimulationDialog((Window) ms
						.getMainFrame(), inputData);
				// The listener fires only when the dialog starts a run. A cancelled dialog leaves
				// the stored settings unchanged.
				dialog.addPropertyChangeListener("START",
						new PropertyChangeListener() {
							public void propertyChange(PropertyChangeEvent evt) {
								POSSimulationInput inputData = (POSSimulationInput) evt
										.getNewValue();
								simulationCalculationType = inputData.getSimulationCalculationType();
								simulationType = inputData.getSimulationType();
								years = inputData.getYears();
								iterations = inputData.getSimulationIterations();
								// A duplicate of the seed is stored. That stored object is what
								// the next input receives through setSeed.
								seed = inputData.getSeed().duplicate();
								printSelected = inputData.isPrintSelected();
								selectedFlow = inputData.getSelectedFlow();
								manualFlow = inputData.getManualFlow();
							}
						});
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
			return POSKey.Simular;
		}
		if (key.equals(Action.LONG_DESCRIPTION)) {
			return POSKey.Simular;
		}
		if (key.equals(Action.SHORT_DESCRIPTION)) {
			return POSKey.Simular;
		}
		// The accelerator comes from POSKeyDefinition.SIMULATE, so binding this action to a menu
		// item also gives it that shortcut.
		if (key.equals(Action.ACCELERATOR_KEY)) {
			return POSKeyDefinition.SIMULATE;
		}
		return super.getValue(key);
	}
}
