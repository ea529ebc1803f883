package cl.cgs.rmes.actions.util;

import cl.cgs.rmes.ide.main.settings.SettingsDialog;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Abre el dialogo de configuracion en la pestana dada y, al cerrarlo, avisa con la propiedad
 * "SETTINGS_CLOSED" para que quien lo abrio refresque lo que dependa de la configuracion.
 */
public class SettingsDialogAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final Window window;
	private final int tab;

	public SettingsDialogAction(Window window) {
		// Opens on the general tab.
		this(window, SettingsDialog.TAB_GENERAL);
	}

	public SettingsDialogAction(Window window, int tab) {
		super(Keys.get("Configuracion"));
		this.window = window;
		this.tab = tab;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SettingsDialog dialog = new SettingsDialog(window, tab);
		dialog.showMe();
		// The false-to-true pair always differs, so listeners are notified every time the action
		// runs.
		firePropertyChange("SETTINGS_CLOSED", false, true);
	}
}
