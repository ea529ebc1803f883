/*
 * Copies the selected workspace into a new one, then registers, selects and shows the copy. It is
 * refused with a warning while the source has conflicts, and another warning appears when nothing
 * is selected.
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
import java.beans.PropertyVetoException;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSWsDuplicateAction extends AbstractAction {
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
			try {
				// A PropertyVetoException from any step here is shown in a dialog. Steps that
				// already ran are not undone, so a copy added before the failure stays registered.
				POSWorkspace wsClon = ws.duplicate();
				ms.addWorkspace(wsClon);
				wsClon.setSelected(true);
				wsClon.showMe();
			} catch (PropertyVetoException ex) {

				Utilities.showException((Component) mf, ex);
			}
		} else {
			Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);
		}
	}

	/**
	 * No accelerator is defined, so that key falls through to super.
	 */
	public Object getValue(String key) {
		if (key.equals(Action.NAME)) {
			return POSKey.Duplicar;
		} else if (key.equals(Action.LONG_DESCRIPTION)) {
			return POSKey.Duplicar;
		} else if (key.equals(Action.SHORT_DESCRIPTION)) {
			return POSKey.Duplicar;
		}
		return super.getValue(key);
	}
}
