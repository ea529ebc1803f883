/*
 * Opens the throughput ("Rendimiento") dialog for a single selected machine. It checks, in order,
 * for a workspace, for plant conflicts, for exactly one selected node, that the node is a machine
 * and that its flow is active. It then shows a one-time notice and runs POSFlowProcessor over the
 * whole tree from the root, reporting if any flow or delta was changed. Finally it compares the
 * flow's selected distribution bounds with the limits the processor computed for this machine, and
 * asks for confirmation before opening the dialog when they fall outside.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.flow.POSFlow;
import cl.cgs.pos.ide.model.flow.POSFlowProcessor;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.pos.ide.model.simulation.POSSimulationInput;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistContainer;
import cl.cgs.pos.ide.model.throwput.POSThrowputDialog;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSOptionPane;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

public class POSThrowputAction extends AbstractAction {
	/**
	 * This is static, so it holds for all instances for the rest of the session. It stores what
	 * POSOptionPane.showMessage returned, and once it is true the notice is skipped.
	 */
	private static boolean NEVER_SHOW = false;

	@Override
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSMainFrameController mf = ms.getMainFrame();
		POSWorkspace ws = ms.getSelectedWorkspace();
		if (ws != null) {
			POSConflictManager manager = ws.getConflictManager();
			if (manager.existsConflicts()) {
				Utilities
						.showWarn((Component) mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
				return;
			}

			POSTreeNode[] nodes = ws.getSelectedNodes();
			if (nodes != null && nodes.length == 1) {
				POSTreeNode node = nodes[0];
				if (node.isMachine()) {
					// The cast relies on isMachine() having returned true.
					POSMachine machine = (POSMachine) node;
					POSFlow flow = machine.getFlow();
					// If the flow is not active.
					if (!flow.isActive()) {
						Utilities.showWarn((Component) mf, POSKey.El_nodo_no_posee_un_flujo_activo);
						return;
					}

					// The notice appears before processing, even if the user later declines at the
					// bounds check.
					showWarning();

					POSFlowProcessor fp = new POSFlowProcessor();
					// The whole tree is processed, not just the selected machine. The limits read
					// below come from this run, so it must happen before them.
					fp.process(ws.getRootNode());
					if (fp.isChangeDelta() || fp.isChangeFlow()) {
						Utilities
								.showInfo((Component) mf, POSKey.Algunos_flujos_fueron_modificados_para_mantener_correctitud);
					}

					POSDistContainer distCont = flow
							.getDistributionContainer();
					IContinuousDistribution dist = distCont
							.getSelectedDistribution();
					double lowerBound = dist.getLowerBound();
					double upperBound = dist.getUpperBound();
					double flowLowerLimit = fp.getFlowLowerLimit(machine);
					double flowUpperLimit = fp.getFlowUpperLimit(machine);

					boolean show = true;
					// The comparisons are strict. For example, with limits 20..40, bounds of
					// 10..50 fail on the lower side and ask for confirmation, while bounds of
					// exactly 20..40 pass without a prompt.
					if (lowerBound < flowLowerLimit
							|| upperBound > flowUpperLimit) {
						String msg1 = Utilities.getString("Los_limites_de_la_distribucion_configurada_para_el_flujo_escapan_al_rango_permitido_para_el_Flujo_Principal");
						String msg2 = Utilities.getString("Puede_obtener_resultados_inesperados_Desea_continuar");
						
						String msg = msg1 + "\n" +msg2;
						String ttl = POSKey.Aviso;
						int option = JOptionPane.YES_NO_OPTION;
						int type = JOptionPane.WARNING_MESSAGE;
						int r = JOptionPane.showConfirmDialog((Component) mf, msg, ttl, option, type);
						
						// Any result other than YES, including closing the prompt, leaves show
						// false and the dialog is not opened.
						if (r == JOptionPane.YES_OPTION) {
							show = true;
						} else {
							show = false;
						}
	

					}
					
					if (show) {
						POSSimulationInput input = new POSSimulationInput(ws,
								ws.getSelectedNode());
						// The selected flow is always forced to the variable flow for throughput,
						// whatever the input's default.
						input.setSelectedFlow(IPOSSimulationInput.SELECTED_FLOW_VARIABLE);
	
						POSThrowputDialog dialog = new POSThrowputDialog((Window) ms
								.getMainFrame(), input);
						dialog.showMe();
					}

				} else {
					Utilities.showWarn((Component) mf, POSActionMessage.ONLY_SUBSYSTEM);
				}
			} else {
				Utilities.showWarn((Component) mf, POSActionMessage.ONLY_ONE_NODE);
			}
		} else {
			Utilities.showWarn((Component) mf,
					Utilities.getString("Sin_espacio_de_trabajo"));
		}
	}

	private void showWarning() {
		if (!NEVER_SHOW) {
			String msg = Utilities
					.getString("El_calculo_de_Rendimiento_solo_afectara_a_fraccionamientos_con_Modo_de_Impacto_de_tipo_Por_Flujo");
			NEVER_SHOW = POSOptionPane
					.showMessage(
							(Component) POSMainSystem
									.getInstance().getMainFrame(), msg);
		}
	}

	public Object getValue(String key) {
		if (key.equals(Action.NAME)) {
			return POSKey.Rendimiento;
		}
		if (key.equals(Action.LONG_DESCRIPTION)) {
			return POSKey.Rendimiento;
		}
		if (key.equals(Action.SHORT_DESCRIPTION)) {
			return POSKey.Rendimiento;
		}
		return super.getValue(key);
	}
}
