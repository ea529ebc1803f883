/*
 * Renames the selected workspace through an input dialog prefilled with its current name, then
 * refreshes its view. It warns and stops when the workspace has conflicts or when none is
 * selected.
 */
package cl.cgs.pos.ide.action.file;

import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

public class POSWsEditAction extends AbstractAction {

	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSMainFrameController mf = ms.getMainFrame();
		POSWorkspace ws = ms.getSelectedWorkspace();

		if (ws != null) {
			POSConflictManager manager = ws.getConflictManager();
			if (manager.existsConflicts()) {
				Utilities.showWarn((Component) mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
				return;
			}
			String input = JOptionPane.showInputDialog((Component) mf, POSKey.Nombre, ws.getWorkspaceName());
			// A cancelled dialog gives null and empty text is ignored, so the name only changes to
			// non-empty input. Input made only of spaces is still accepted.
			if (input != null && !input.isEmpty()) {
				ws.setWorkspaceName(input);
				ws.updateUI();
			}
		} else {
			Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);
		}
	}

	/**
	 * The name and both descriptions share one key; no accelerator is defined.
	 */
	public Object getValue(String key) {
		if (key.equals(Action.NAME)) {
			return POSKey.Editar;
		} else if (key.equals(Action.LONG_DESCRIPTION)) {
			return POSKey.Editar;
		} else if (key.equals(Action.SHORT_DESCRIPTION)) {
			return POSKey.Editar;
		}
		return super.getValue(key);
	}
}
