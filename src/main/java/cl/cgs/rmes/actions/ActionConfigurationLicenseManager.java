package cl.cgs.rmes.actions;

import cl.cgs.rmes.main.core.LicenseLoaderPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Shows, inside the suite, the licence panel (state of the installed licence and loading of a
 * licence file the user has) and publishes it under "LICENSE".
 */
public class ActionConfigurationLicenseManager extends ControlledAction {

	/**
	 * Name and icon are resolved once, when the class is loaded.
	 */
	private static final String name = Utilities.getString("Licencia");
	private static final Icon icon = IconManagerFactory.getIconManager().getIcon("licencia.png");

	public ActionConfigurationLicenseManager() {
		super(name, icon);
	}

	@Override
	public String getName() {
		return "licensemanager";
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		LicenseLoaderPanel panel = new LicenseLoaderPanel();
		// The panel is not shown here; listeners of "LICENSE" receive it. With a null old value
		// and a new panel each time, the event is always fired.
		firePropertyChange("LICENSE", null, panel);
	}

	@Override
	public Object getValue(String key) {
		// The tooltip is supplied on each lookup instead of being stored. key must not be null.
		if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
			return Keys.get2("<html>Administrar<br>licencia");
		}
		return super.getValue(key);
	}
}
