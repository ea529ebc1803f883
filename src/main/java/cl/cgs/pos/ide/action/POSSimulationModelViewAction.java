/*
 * Opens a modal dialog that shows the model currently in POSMainSystem's copy slot inside a
 * POSWsTabSimulationModelPanel. That panel takes an IPOSSimulable, so the model is wrapped in a
 * small adapter that supplies only getSimulationModel. Without a copied model it warns and opens
 * nothing.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWsTabSimulationModelPanel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class POSSimulationModelViewAction extends AbstractAction {

	/**
	 * Adapter whose only meaningful member is getSimulationModel; tuples, name and nick come back
	 * null and setSimulatedTuples ignores its argument.
	 */
	private class FakeSimulable implements IPOSSimulable {
		
		private POSSimulationModel model;
		public FakeSimulable(POSSimulationModel m) {
			this.model = m;
		}
		
		@Override
		public POSSimulationModel getSimulationModel() {
			return this.model;
		}

		@Override
		public List<Tuple> getOrTuples() {
			return null;
		}

		@Override
		public void setSimulatedTuples(List<Tuple> tuples) {
		}

		@Override
		public String getName() {
			return null;
		}

		@Override
		public String getNick() {
			return null;
		}		
	}
	
	public POSSimulationModelViewAction() {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSSimulationModel model = ms.getSimulactionModelToCopy();

		if (model == null) {
			Utilities.showWarn((Component) ms.getMainFrame(), POSKey.get("Ningun_modelo_de_simulacion_copiado"));
			return;			
		}
		
		JDialog dialog = new JDialog((Window) ms.getMainFrame(), POSKey.get("Editar_modelo_de_simulacion_copiado"), Dialog.ModalityType.APPLICATION_MODAL);
		JPanel panelContent = new JPanel(new BorderLayout());		
		JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		
		// The panel is handed the stored instance itself, not a duplicate, so any change made
		// through it is what the next paste duplicates.
		POSWsTabSimulationModelPanel panelModel = new POSWsTabSimulationModelPanel(new FakeSimulable(model));
		panelContent.add(panelModel, BorderLayout.CENTER);
		
		// The Close button only disposes the dialog; nothing here saves or reverts the model on
		// close.
		JButton cancelButton = new JButton(new AbstractAction() {
		
			{ putValue(Action.NAME, "Cerrar"); }
			
			@Override
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		panelButtons.add(cancelButton);
		
		dialog.getContentPane().setLayout(new java.awt.BorderLayout());
        dialog.getContentPane().add(panelContent, BorderLayout.CENTER);		
		dialog.getContentPane().add(panelButtons, BorderLayout.SOUTH);		

        dialog.setSize(800, 600);
        // A null reference centres the dialog on the screen rather than over the main frame.
        dialog.setLocationRelativeTo(null);
        
        // With APPLICATION_MODAL this call blocks until the dialog is disposed.
        dialog.setVisible(true);		
	}
	
	@Override
	public Object getValue(String key) {
		if (key.equals(Action.NAME)) {
			return POSKey.get("Editar_modelo_de_simulacion_copiado");
		} else if (key.equals(Action.LONG_DESCRIPTION)) {
			return POSKey.get("Editar_modelo_de_simulacion_copiado");
		} else if (key.equals(Action.SHORT_DESCRIPTION)) {
			return POSKey.get("Editar_modelo_de_simulacion_copiado");
		} else {
			return super.getValue(key);
		}
	}

}
