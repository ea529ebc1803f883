/*
 * Brings the given workspace forward by selecting it. Its name and descriptions are read from the
 * workspace title on every call, so a retitled workspace shows its new title.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.ide.main.POSWorkspace;

import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSWindowAction extends AbstractAction {

	private POSWorkspace ws;

	public POSWindowAction(POSWorkspace ws) {
		this.ws = ws;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			ws.setSelected(true);
		} catch (PropertyVetoException ex) {
			// A vetoed selection is only printed, and the workspace stays unselected.
			ex.printStackTrace();
		}
	}

	public Object getValue(String key) {
		if (key.equals(Action.NAME)) {
			return ws.getTitle();
		}
		if (key.equals(Action.LONG_DESCRIPTION)) {
			return ws.getTitle();
		}
		if (key.equals(Action.SHORT_DESCRIPTION)) {
			return ws.getTitle();
		}
		return super.getValue(key);
	}

}
