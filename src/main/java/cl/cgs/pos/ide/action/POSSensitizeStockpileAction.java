/*
 * Opens the stockpile sensitivity dialog for the one node selected in the current workspace. It
 * stops with a warning if the plant structure has conflicts, if not exactly one node is selected,
 * or if that node's type is not a stockpile. The dialog's input is filled from static fields. A
 * "START" listener copies the values back into those fields, so the next dialog, from any instance
 * of this class, opens with the settings of the last started run.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeDialogRf;
import cl.cgs.pos.ide.model.sensitize.stockpile.POSSensitizeStockpileCore;
import cl.cgs.pos.ide.model.sensitize.stockpile.POSSensitizeStockpileInput;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.ide.model.simulation.POSSeed;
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

public class POSSensitizeStockpileAction extends AbstractAction {

	/**
	 * These are static, so every instance shares them. The values here are the defaults used until
	 * the first "START" event.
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
			POSConflictManager manager = ws.getConflictManager();
			// Conflicts are checked before the selection, so they are reported even when nothing
			// is selected.
			if (manager.existsConflicts()) {
				Utilities
						.showWarn((Component) mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
				return;
			}

			POSTreeNode[] nodes = ws.getSelectedNodes();
			// A null selection and a multiple selection both get the same one-node warning.
			if (nodes != null && nodes.length == 1) {
				POSTreeNode node = nodes[0];
				if (node.getMesNodeType().isStockpile()) {
					POSSensitizeStockpileInput input = new POSSensitizeStockpileInput(
							ws, ws.getSelectedNode());

					input.setSimulationCalculationType(simulationCalculationType);
					input.setSimulationType(simulationType);
					input.setYears(years);
					input.setSimulationIterations(iterations);
					input.setSeed(seed);
					input.setPrintSelected(printSelected);
					input.setSelectedFlow(selectedFlow);
					input.setManualFlow(manualFlow);
					

					POSSensitizeStockpileCore core = new POSSensitizeStockpileCore(input);
					POSSensitizeDialogRf spDialog = new POSSensitizeDialogRf((Window) mf, core);
					

					// This only runs when the dialog fires a "START" property change. Closing the
					// dialog without starting leaves the saved values as they were. The new value
					// is cast to the stockpile input type, so any other payload would throw.
					spDialog.addPropertyChangeListener("START",
							new PropertyChangeListener() {
								public void propertyChange(PropertyChangeEvent evt) {
									POSSensitizeStockpileInput input = (POSSensitizeStockpileInput) evt
											.getNewValue();
									simulationCalculationType = input.getSimulationCalculationType();
									simulationType = input.getSimulationType();
									years = input.getYears();
									iterations = input.getSimulationIterations();									
									// The saved seed comes from duplicate() rather than from the
									// input's own seed reference, and that saved object is passed
									// to the next dialog's input.
									seed = input.getSeed().duplicate();
									printSelected = input.isPrintSelected();
									selectedFlow = input.getSelectedFlow();
									manualFlow = input.getManualFlow();
									
								}
							});

					spDialog.showMe();
				} else {
					Utilities.showWarn((Component) mf, node.getName() + " " +Utilities.getString("no_soporta_Stockpile"));
				}
			} else {
				Utilities.showWarn((Component) mf, POSActionMessage.ONLY_ONE_NODE);
			}
		} else {
			Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);
		}
	}

	/**
	 * NAME and both descriptions return the same key on every call, so a putValue for those keys
	 * is never seen through this method. Any other key falls through to the values stored by
	 * AbstractAction.
	 */
	public Object getValue(String key) {
		if (key.equals(Action.NAME)) {
			return POSKey.Sensibilizar_Stockpile;
		}
		if (key.equals(Action.LONG_DESCRIPTION)) {
			return POSKey.Sensibilizar_Stockpile;
		}
		if (key.equals(Action.SHORT_DESCRIPTION)) {
			return POSKey.Sensibilizar_Stockpile;
		}
		return super.getValue(key);
	}
}
