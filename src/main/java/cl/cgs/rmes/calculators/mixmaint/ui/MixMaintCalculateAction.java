/*
 * Runs the mix-maintenance calculation when the Calcular action fires: it checks that a subsystem
 * is ticked, asks for the interval and indicators in a MixSelectionDialog, stores them in the
 * shared context, runs MixMaintTask, and refreshes the panel only when the task produced data.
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
	
	public MixMaintCalculateAction(Window window, MixMaintContext context, MixMaintMainPanel panel){
		super();
		
		this.window = window;
		this.context = context;
		this.panel = panel;
		
		this.putValue(NAME, Keys.Calcular);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		// No subsystem ticked: warn and leave before the wait cursor is set.
		if (panel.getTree().getTreeTable().getSelectedNodesChecked().size() < 1){
			Utilities.showWarn(null,Keys.get("Seleccione_al_menos_un_subsistema"));
			return;
		}
        
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// Falls back to the root subsystem's data interval when the context holds none yet.
		IInterval intv = this.context.getInterval()!=null ? this.context.getInterval()
				: Utilities.getDataIntervalOrDefault(this.context.getChain().getRootSubsystem());
		
		MixSelectionDialog dialog = new MixSelectionDialog(this.window, this.context.getSelectedIndicators(),intv, context.getChain().getWorkdayTime());
		
		dialog.showMe();

		if (dialog.isOk()) {

			this.context.setInterval(dialog.getInterval());

			MixSelectedIndicators indicatorsSelected = dialog
					.getSelectedIndicators();
			
			context.setSelectedIndicators(indicatorsSelected);
			
			// run is called directly, so the calculation executes on the calling thread, the Swing
			// event thread for an action, before the cursor is restored.
			MixMaintTask task = new MixMaintTask(null, this.context);

			task.run();
			
			context.setPluginData(task.getPluginData());
			
			if (context.getPluginData() != null) {
				
				panel.updateGuiAfterCalculate();
			}
		}
		
		
		// Reached after both a confirmed and a cancelled dialog.
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

}
