/*
 * Opens the repository manager dialog for the workspace of the current form and then refreshes the
 * form. It warns and stops when there is no form or no workspace.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Opens the manager of the data repositories (detention records) of the open system.
 */
public class RepositoryAction extends ControlledAction
{
	private static final Icon iconSmall = new ImageIcon(RepositoryAction.class.getResource("/icons/16x16/sis_repositorio.png"));
	private static final Icon iconLarge = new ImageIcon(RepositoryAction.class.getResource("/icons/26x26/sis_repositorio.png"));

	private final WorkspaceFormConnector connector;

	public RepositoryAction(WorkspaceFormConnector connector)
	{
		super(Utilities.getString("Repositorios"), null);
		putValue(SMALL_ICON, iconSmall);
		putValue(LARGE_ICON_KEY, iconLarge);
		putValue(SHORT_DESCRIPTION, Utilities.getString("Administrar_repositorios"));
		this.connector = connector;
	}

	@Override
	public String getName()
	{
		return "repository";
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
		// A missing form and a form without a workspace are handled by the same null check.
		Workspace ws = wsf != null ? wsf.getWorkspace() : null;
		if (ws == null)
		{
			Utilities.showWarn(connector.getWindow(), Keys.Sin_espacio_de_trabajo);
			return;
		}
		// The dialog receives the workspace itself and is owned by the connector's window.
		RepositoryManagerDialog dialog = new RepositoryManagerDialog(connector.getWindow(), ws);
		dialog.showMe();
		// The form is refreshed after showMe returns, so that it shows the workspace as the dialog
		// left it.
		wsf.updateAll();
	}
}
