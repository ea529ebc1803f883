/*
 * Runs an impact sensitization on a single fraction whose impact mode is manual, remembering the
 * simulation settings between runs. actionPerformed checks, in order, for a workspace, for
 * structure conflicts, for exactly one selected node, that the node is a fraction and that its
 * mode is MANUAL, and it warns at the first failed check. It then fills a POSSensitizeImpactInput
 * from the static fields, wraps it in a POSSensitizeImpactCore and opens a POSSensitizeDialogRf.
 * The dialog's "START" listener writes the started settings back into the static fields.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSFraction;
import cl.cgs.pos.core.main.POSImpactMode;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeDialogRf;
import cl.cgs.pos.ide.model.sensitize.impact.POSSensitizeImpactCore;
import cl.cgs.pos.ide.model.sensitize.impact.POSSensitizeImpactInput;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.ide.model.simulation.POSSeed;
import cl.cgs.pos.ide.model.simulation.POSSimulationType;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSSensitizeImpactAction extends AbstractAction{

	//PARÁMETROS DE LAS DISTINTAS SIMULACIONES
	private static POSCalculationType simulationCalculationType = POSCalculationType.PRODUCTIVITY;
	/**
	 * Static, like the other parameter fields: one set is shared by all instances for the session,
	 * starting from these defaults and replaced on each START event.
	 */
	private static POSSimulationType simulationType = POSSimulationType.INDIVIDUAL; 
	private static POSYears years = POSYears.ONE;
	private static int iterations = 200;

	/**
	 * The same POSSeed object goes to each new input until a START event replaces it with a
	 * duplicate.
	 */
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
			if (manager.existsConflicts()) {
				Utilities.showWarn((Component) mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
			} else {
				POSTreeNode[] nodes = ws.getSelectedNodes();
				if (nodes != null && nodes.length == 1) {
					POSTreeNode node = nodes[0];
					// The cast below is reached only after isFraction accepts the node.
					if (POSUtilities.isFraction(node)) {
						POSFraction fraction =  (POSFraction)node;
						POSImpactMode impactMode = fraction.getImpactMode();
						// Any mode other than MANUAL, null included, leads to the warning.
						if(impactMode == POSImpactMode.MANUAL){
							POSSensitizeImpactInput input = new POSSensitizeImpactInput(ws, fraction); 

							input.setSimulationCalculationType(simulationCalculationType);
							input.setSimulationType(simulationType); 
							input.setYears(years);
							input.setSimulationIterations(iterations);

							input.setSeed(seed);

							input.setPrintSelected(printSelected);
							// Unlike in the flow action, the remembered selectedFlow is the value
							// that stays set on the input here.
							input.setSelectedFlow(selectedFlow);
							input.setManualFlow(manualFlow);

							POSSensitizeImpactCore core = 
									new POSSensitizeImpactCore(input);

							POSSensitizeDialogRf spDialog = new POSSensitizeDialogRf((Window) ms.getMainFrame(), core);

							// The START event's new value is the started input, cast to
							// POSSensitizeImpactInput; the values copied from it seed the next run
							// of this action.
							spDialog.addPropertyChangeListener("START", 
									new PropertyChangeListener() {
								public void propertyChange(PropertyChangeEvent evt) {
									POSSensitizeImpactInput input = (POSSensitizeImpactInput)evt.getNewValue();

									//acá el seteo de parámetros al inicio 
									simulationCalculationType = input.getSimulationCalculationType();
									simulationType = input.getSimulationType(); 
									years = input.getYears();
									iterations = input.getSimulationIterations();

									// Keeps the result of duplicate(), not the input's own seed
									// object.
									seed = input.getSeed().duplicate();

									printSelected = input.isPrintSelected();
									selectedFlow = input.getSelectedFlow();
									manualFlow = input.getManualFlow();
								}
							});							
							
							spDialog.showMe();
						}
						else{
							Utilities.showWarn((Component) mf, POSKey.El_Modo_de_Impacto_del_fraccionamiento_debe_ser_Manual);
						}
					}else{
						Utilities.showWarn((Component) mf, POSKey.El_nodo_no_es_Fraccionamiento);	
					}
				}else{
					// This branch also covers a null selection.
					Utilities.showWarn((Component) mf, Utilities.getString("Seleccione_solo_un_subsistema"));	
				}
			}
		} else {// no hay espacio de trabajo
			Utilities.showWarn((Component) mf, Utilities.getString("Sin_espacio_de_trabajo"));
		}
	}

	@Override
	public Object getValue(String key) {
		// Name and both descriptions share one key; any other key is read from AbstractAction.
		if (key.equals(Action.NAME)){
			return POSKey.Sensibilizar_Impacto;			
		} else if (key.equals(Action.LONG_DESCRIPTION)){
			return POSKey.Sensibilizar_Impacto;
		} else if (key.equals(Action.SHORT_DESCRIPTION)){
			return POSKey.Sensibilizar_Impacto;
		}
		return super.getValue(key);
	}
}
