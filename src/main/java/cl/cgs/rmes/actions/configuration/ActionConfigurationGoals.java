/*
 * Opens the goal manager for the chain of the current workspace form: it loads the goals stored in
 * that chain and hands both chain and goals to a dialog owned by the connector's window. When no
 * form is open it only shows a warning.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.RmesGoalManagerDialog;
import cl.cgs.rmes.ide.goals.RmesGoalManagerLoader;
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
 * Opens the goal manager of the chain of the workspace shown in the connector's current form.
 */
public class ActionConfigurationGoals extends ControlledAction {

	private static final String name = Utilities.getString("Goals");
	private static final Icon icon = IconManagerFactory.getIconManager().getIcon("configuracion_metas.png");

	/**
	 * The connector is read on every call, so the action follows whichever form is current.
	 */
	private WorkspaceFormConnectorContext connector;

	public ActionConfigurationGoals(WorkspaceFormConnectorContext connector) {
		super(name, icon);
		this.connector = connector;
	}

	@Override
	public String getName() {
		return "goalconfiguration";
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Window window = connector.getWindow();
		WorkspaceForm wsf = connector.getWorkspaceForm();
		// Only the form is checked here; its workspace is used directly.
		if (wsf != null) {
			Chain chain = wsf.getWorkspace().getChain();
			// Goals are read from the chain each time, so the dialog starts from what is stored.
			RmesGoalManager manager = new RmesGoalManagerLoader().loadGoals(chain);
			// The dialog receives the chain along with the freshly loaded manager.
			RmesGoalManagerDialog dialog = new RmesGoalManagerDialog(window, chain, manager);
			dialog.showMe();
		} else {
			Utilities.showWarn(window, Keys.Sin_espacio_de_trabajo);
		}
	}

	@Override
	public Object getValue(String key) {
		// Only the tooltip is overridden; every other key comes from the stored values.
		if (key.equals(Action.SHORT_DESCRIPTION))
			return Utilities.getString("Administrar_Metas");
		else
			return super.getValue(key);
	}
}
