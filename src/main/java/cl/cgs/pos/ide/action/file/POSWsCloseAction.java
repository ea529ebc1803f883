/*
 * Closes the selected workspace by disposing it and then removing it from the main system. When
 * none is selected, a warning is shown instead. The name, both descriptions and the accelerator
 * come from fixed keys.
 */
package cl.cgs.pos.ide.action.file;

import cl.cgs.pos.ide.action.POSKeyDefinition;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSWsCloseAction extends AbstractAction {
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSWorkspace ws = ms.getSelectedWorkspace();

		if (ws != null) {
			// The workspace is disposed while still registered, and only then is it removed.
			ws.dispose();
			ms.removeWorkspace(ws);
		} else {
			Utilities.showWarn((Component) ms.getMainFrame(), Utilities.getString("Sin_espacio_de_trabajo"));
		}
	}

	public Object getValue(String key) {
		if (key.equals(Action.NAME)) {
			return POSKey.Cerrar_Workspace;
		} else if (key.equals(Action.LONG_DESCRIPTION)) {
			return POSKey.Cerrar_Workspace;
		} else if (key.equals(Action.SHORT_DESCRIPTION)) {
			return POSKey.Cerrar_Workspace;
		} else if (key.equals(Action.ACCELERATOR_KEY)) {
			return POSKeyDefinition.CLOSE_WS;
		}
		return super.getValue(key);
	}
}
