/*
 * Swing action behind the Calcular button. It checks that at least one subsystem is checked in the
 * panel's tree and asks for the interval and indicators through MixSelectionDialog. It then runs
 * MixMaintTask on the calling thread and stores the result in the shared MixMaintContext before
 * the panel refreshes.
 */
package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicators;
import cl.cgs.rmes.calculators.mixmaint.MixSelectionDialog;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class MixMaintCalculateAction extends AbstractAction {

	private Window window;
	private MixMaintContext context;
	private MixMaintMainPanel panel;

	public MixMaintCalculateAction(Window window, MixMaintContext context,
			MixMaintMainPanel panel) {
		this.window = window;
		this.context = context;
		this.panel = panel;
		this.putValue(NAME, Keys.Calcular);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Valida si se seleccionó al menos un subsistema en el árbol
		if (panel.getTree().getTreeTable().getSelectedNodesChecked().size() < 1) {
			Utilities.showWarn(null,
					Keys.get("Seleccione_al_menos_un_subsistema"));
			// Returning here comes before the wait cursor is set, so there is nothing to restore.
			return;
		}
		// Cambiar el cursor
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Se obtiene el intervalo
		IInterval intv = context.getInterval() != null ? context.getInterval()
				: Utilities
						.getDataIntervalOrDefault(context.getChain()
								.getRootSubsystem());
		// Se inicia el dialogo de configuracion.
		MixSelectionDialog dialog = new MixSelectionDialog(window,
				context.getSelectedIndicators(), intv);
		// The dialog is seeded with the last selected indicators and the stored interval, or with
		// the root subsystem's default data interval when none was stored yet.
		dialog.showMe();
		if (dialog.isOk()) {
			context.setInterval(dialog.getInterval());
			MixSelectedIndicators indicatorsSelected = dialog
					.getSelectedIndicators();
			context.setSelectedIndicators(indicatorsSelected);
			// Tarea de calculo.
			MixMaintTask task = new MixMaintTask(null, context);
			// run is called directly, so the calculation blocks this thread until it finishes, and
			// the wait cursor stays on meanwhile.
			task.run();
			context.setPluginData(task.getPluginData());
			// The panel is refreshed only when the task produced data. On cancel or missing data,
			// the cursor is still restored below.
			if (context.getPluginData() != null) {
				panel.updateGuiAfterCalculate();
			}
		}
		// Restaurar mouse
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
