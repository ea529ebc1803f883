package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.ide.main.WorkspaceFormConnectorContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

/**
 * Opens the failure catalogs (SIMOCA) of the chain of the workspace shown in the connector's
 * current form.
 */
public class ActionConfigurationSimoca extends ControlledAction {

	/**
	 * The same key constant serves as both name and tooltip, so both show the same text.
	 */
	private static final String name = Keys.Catalogo_de_Fallas;
	private static final Icon icon = IconManagerFactory.getIconManager().getIcon("catalogo_fallas.png");

	private WorkspaceFormConnectorContext connector;

	public ActionConfigurationSimoca(WorkspaceFormConnectorContext connector) {
		super(name, icon);
		this.connector = connector;
	}

	@Override
	public String getName() {
		return "simocaconfiguration";
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The dialog reads the chain through the connector, so a workspace must be open.
		if (connector.getWorkspaceForm() != null) {
			// The dialog gets the connector itself, not the form checked above.
			SimocaCatalogsDialog dialog = new SimocaCatalogsDialog(connector);
			dialog.showMe();
		} else {
			// The window is only asked for on this path, to parent the warning.
			Utilities.showWarn(connector.getWindow(), Keys.Sin_espacio_de_trabajo);
		}
	}

	@Override
	public Object getValue(String key) {
		if (key.equals(Action.SHORT_DESCRIPTION))
			return Keys.Catalogo_de_Fallas;
		else
			return super.getValue(key);
	}
}
