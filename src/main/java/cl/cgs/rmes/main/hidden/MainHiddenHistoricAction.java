/*
 * Swing action that opens the historic-propagation debug dialog for the chain of the module
 * context's active workspace, or warns the user when no workspace is active.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.main.hidden.historic.MainHiddenHistoricDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class MainHiddenHistoricAction extends AbstractAction {

	private Window window;
	private ModuleContext ms;

	public MainHiddenHistoricAction(Window window, ModuleContext ms) {
		this.window = window;
		this.ms = ms;
	}

	public void actionPerformed(ActionEvent e) {
		Workspace ws = ms.getActiveWorkspace();
		if (ws != null) {
			MainHiddenHistoricDialog dialog = new MainHiddenHistoricDialog(window, ws.getChain());
			dialog.showMe();
		} else {
			Utilities.showWarn(window, Keys.Sin_espacio_de_trabajo);
		}
	}

	/**
	 * Name and command key are answered here on every lookup, so values stored with putValue under
	 * those keys are ignored; a null key throws NullPointerException at equals.
	 */
	@Override
	public Object getValue(String key) {
		if (key.equals("Name")) {
			return "Debug Propagacion Historica";
		}
		if (key.equals("ActionCommandKey")) {
			return "main_historic";
		}
		return super.getValue(key);
	}

}
