/*
 * Opens the general settings dialog on its first tab each time the action fires. The tooltip is
 * supplied from getValue.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.ide.main.settings.SettingsDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

/**
 * Opens the general settings of the program (units, metric, detentions, propagation) on their
 * first tab.
 */
public class ActionConfigurationGeneral extends ControlledAction {

	private static final String name = Utilities.getString("General");
	private static final Icon icon = IconManagerFactory.getIconManager().getIcon("configuracion_general.png");

	public ActionConfigurationGeneral() {
		super(name, icon);
	}

	@Override
	public String getName() {
		return "generalconfiguration";
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// No owner window is given; 0 selects the first tab.
		SettingsDialog dialog = new SettingsDialog(null, 0);
		dialog.showMe();
	}

	@Override
	public Object getValue(String key) {
		// The tooltip is looked up on each call rather than stored in the action's values.
		if (key.equals(Action.SHORT_DESCRIPTION))
			return Utilities.getString("Configuracion_general");
		else
			return super.getValue(key);
	}
}
