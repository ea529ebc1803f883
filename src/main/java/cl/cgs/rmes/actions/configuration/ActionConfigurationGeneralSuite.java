package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.ide.main.settings.SettingsPanel;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Opens the general settings of the program inside the suite and publishes the panel under
 * "GENERAL".
 */
public class ActionConfigurationGeneralSuite extends ControlledAction {

	private static final String name = Utilities.getString("General");
	private static final Icon icon = IconManagerFactory.getIconManager().getIcon("configuracion_general.png");

	public ActionConfigurationGeneralSuite() {
		super(name, icon);
	}

	public String getName() {
		return "generalconfiguration";
	}

	public void actionPerformed(ActionEvent e) {
		LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
		// Profile 1 is refused, as in the other configuration actions of the suite.
		if (login.getUserPerfil() == 1) {
			ModalSuite.showWarn(null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
			return;
		}
		// No owner window; opened on TAB_GENERAL.
		SettingsPanel panel = new SettingsPanel(null, SettingsPanel.TAB_GENERAL);
		// The suite hosts the panel, so its own close button is hidden.
		panel.getButtonClose().setVisible(false);
		// The old value is null and the panel is new each time, so the event always reaches the
		// registered listeners; with none registered, nothing receives the panel.
		firePropertyChange("GENERAL", null, panel);
	}

	public Object getValue(String key) {
		if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
			// Swing renders text starting with "<html>" as HTML, where "<br>" is a line break.
			return Keys.get2("<html>Configuracion<br>general");
		}
		if (key.equals(AbstractAction.SMALL_ICON) || key.equals(AbstractAction.LARGE_ICON_KEY)) {
			// For both icon keys the icon from manager 1 is returned, not the one given to the
			// constructor.
			return IconManagerFactory.getIconManager(1).getIcon("configuracion_general.png");
		}
		return super.getValue(key);
	}
}
