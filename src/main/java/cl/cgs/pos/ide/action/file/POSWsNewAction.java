/*
 * Creates a fresh workspace whose root linear node holds one equipment node, registers it with the
 * main system, then selects and shows it.
 */
package cl.cgs.pos.ide.action.file;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSLinear;
import cl.cgs.pos.ide.action.POSKeyDefinition;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSWsNewAction extends AbstractAction {
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();

		// Any exception while building, registering or showing the workspace is shown in a dialog
		// over the main frame.
		try {
			POSLinear linear = new POSLinear("Root", "Root");
			linear.addChild(new POSEquipment("Equipo 1"));
			POSWorkspace ws = new POSWorkspace(linear);
			ms.addWorkspace(ws);
			ws.setSelected(true);
			ws.showMe();
		} catch (Exception ex) {
			Utilities.showException((Component) ms.getMainFrame(), ex);
		}
	}

	/**
	 * The name and both descriptions share one key, and NEW_WS supplies the accelerator.
	 */
	public Object getValue(String key) {
		if (key.equals(Action.NAME)) {
			return POSKey.Nuevo;
		} else if (key.equals(Action.LONG_DESCRIPTION)) {
			return POSKey.Nuevo;
		} else if (key.equals(Action.SHORT_DESCRIPTION)) {
			return POSKey.Nuevo;
		} else if (key.equals(Action.ACCELERATOR_KEY)) {
			return POSKeyDefinition.NEW_WS;
		}
		return super.getValue(key);
	}
}
