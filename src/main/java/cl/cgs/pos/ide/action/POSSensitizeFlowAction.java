/*
 * Runs a flow sensitization on the one node selected in the current workspace, remembering the
 * simulation settings between runs. actionPerformed checks for a workspace, for structure
 * conflicts, for a single selected node and for an active flow on it. It then shows a one-time
 * notice and lets POSFlowProcessor correct the flows of the whole tree. Next it fills a
 * POSSensitizeFlowInput from the static fields and opens a POSSensitizeDialogRf around a
 * POSSensitizeFlowCore. When the dialog fires "START", the listener copies the chosen settings
 * back into the static fields, so the next run starts from them.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.flow.POSFlowProcessor;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeDialogRf;
import cl.cgs.pos.ide.model.sensitize.flow.POSSensitizeFlowCore;
import cl.cgs.pos.ide.model.sensitize.flow.POSSensitizeFlowInput;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.ide.model.simulation.POSSeed;
import cl.cgs.pos.ide.model.simulation.POSSimulationType;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSOptionPane;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSSensitizeFlowAction extends AbstractAction {

	//OPCION NO MOSTRAR JAMAS EL MENSAJE
	private static boolean NEVER_SHOW = false;
	//PARÁMETROS DE LAS DISTINTAS SIMULACIONES
	private static POSCalculationType simulationCalculationType = POSCalculationType.PRODUCTIVITY;
	/**
	 * Static, like the other parameter fields: one set is shared by all instances for the session,
	 * starting from these defaults and overwritten by the START listener.
	 */
	private static POSSimulationType simulationType = POSSimulationType.INDIVIDUAL; 
	private static POSYears years = POSYears.ONE;
	private static int iterations = 200;

	/**
	 * The same POSSeed object is handed to each new input until the START listener replaces it
	 * with a duplicate of the started input's seed.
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
					if (POSUtilities.isFlowActive(node)) {
						
						// Shown before any work, so the notice comes before the flow correction
						// and the dialog.
						showWarning();
						
						// Ajusta los fraccionamientos con POSFlowProcessor, que corrige los flujos.
						POSFlowProcessor fp 	= new POSFlowProcessor();
						POSTreeNode rootNode 	= ws.getRootNode();
						// Processes the whole tree from the root, not just the selected node; the
						// info message appears only if a delta or a flow was changed.
						fp.process(rootNode);
						if(fp.isChangeDelta() || fp.isChangeFlow()){
							Utilities.showInfo((Component) mf, POSKey.Algunos_flujos_fueron_modificados_para_mantener_correctitud);
						}

						POSSensitizeFlowInput input = new POSSensitizeFlowInput(ws, ws.getSelectedNode()); 
						
						//parámetros de simulación
						input.setSimulationCalculationType(simulationCalculationType);
						input.setSimulationType(simulationType);
						input.setYears(years);
						input.setSimulationIterations(iterations);
						
						input.setSeed(seed);
						
						input.setPrintSelected(printSelected);
						input.setSelectedFlow(selectedFlow);
						input.setManualFlow(manualFlow);
						// This is the later of the two setSelectedFlow calls, so its value is the
						// one applied last.
						input.setSelectedFlow(IPOSSimulationInput.SELECTED_FLOW_VARIABLE);

						
						POSSensitizeFlowCore core = 
								new POSSensitizeFlowCore(input);

						POSSensitizeDialogRf spDialog = 
								new POSSensitizeDialogRf((Window) ms.getMainFrame(), core);
						
						// The "START" event carries the started input as its new value, and the
						// cast expects a POSSensitizeFlowInput.
						spDialog.addPropertyChangeListener("START", 
								new PropertyChangeListener() {
							public void propertyChange(PropertyChangeEvent evt) {
								
								POSSensitizeFlowInput input = (POSSensitizeFlowInput)evt.getNewValue();

								//acá el seteo de parámetros al inicio 
								simulationCalculationType = input.getSimulationCalculationType();
								simulationType = input.getSimulationType(); 
								years = input.getYears();
								iterations = input.getSimulationIterations();

								// Stores the result of duplicate() rather than the started input's
								// own seed object.
								seed = input.getSeed().duplicate();

								printSelected = input.isPrintSelected();
								selectedFlow = input.getSelectedFlow();
								manualFlow = input.getManualFlow();
								
							}
						});							

						spDialog.showMe();
					} else { //el nodo no tiene flujo activo
						Utilities.showWarn((Component) mf, POSKey.El_nodo_no_posee_un_flujo_activo);					
					}
				} else { //no hay exactamente un nodo seleccionado
					Utilities.showWarn((Component) mf, POSActionMessage.ONLY_ONE_NODE);	
				}
			}
		} else {//no hay espacio de trabajo
			Utilities.showWarn((Component) mf, Utilities.getString("Sin_espacio_de_trabajo"));
		}
	}

	/**
	 * The boolean from POSOptionPane.showMessage becomes NEVER_SHOW; once it is true the notice is
	 * skipped on every later call in the session, since the flag is static.
	 */
	private void showWarning(){
		if(!NEVER_SHOW){
			NEVER_SHOW = POSOptionPane.showMessage((Component) POSMainSystem.getInstance().getMainFrame(), POSKey.La_sensibilizacion_solo_afectara_a_fraccionamientos_con_Modo_de_Impacto_de_tipo_Por_Flujo);
		}
	}
	
	/**
	 * Name and both descriptions use the same key; other keys go to AbstractAction.
	 */
	public Object getValue(String key) {
		if (key.equals(Action.NAME)){
			return POSKey.Sensibilizar_Flujo;			
		} else if (key.equals(Action.LONG_DESCRIPTION)){
			return POSKey.Sensibilizar_Flujo;
		} else if (key.equals(Action.SHORT_DESCRIPTION)){
			return POSKey.Sensibilizar_Flujo;
		}
		return super.getValue(key);
	}
}
