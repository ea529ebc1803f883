/*
 * Opens the equipment list administration dialog for the workspace of the connector's current
 * form, owned by the connector's window. When no form is open it shows a warning instead.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.ide.listReportSelector.ide.ListAdminDialog;
import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.ide.main.WorkspaceFormConnectorContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

/**
 * Opens the administration of the equipment lists of the workspace shown in the connector's
 * current form.
 */
public class ActionConfigurationListSelector extends ControlledAction {

	private static final String name = Utilities.getString("Lists");
	private static final Icon icon = IconManagerFactory.getIconManager().getIcon("listReportSelector.png");

	/**
	 * The form is looked up through this connector at the moment of each action, not when the
	 * action is built.
	 */
	private WorkspaceFormConnectorContext connector;

	public ActionConfigurationListSelector(WorkspaceFormConnectorContext connector) {
		super(name, icon);
		this.connector = connector;
	}

	@Override
	public String getName() {
		return "listselector";
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Window window = connector.getWindow();
		WorkspaceForm wsf = connector.getWorkspaceForm();
		if (wsf != null) {
			// The dialog is given the workspace itself rather than the form.
			ListAdminDialog dialog = new ListAdminDialog(window, wsf.getWorkspace());
			dialog.showMe();
		} else {
			Utilities.showWarn(window, Keys.Sin_espacio_de_trabajo);
		}
	}

	@Override
	public Object getValue(String key) {
		// The tooltip comes from get2 called with literal text, unlike the other configuration
		// actions, which use resource keys.
		if (key.equals(Action.SHORT_DESCRIPTION))
			return Keys.get2("Administrar listas de Equipos");
		else
			return super.getValue(key);
	}
}
