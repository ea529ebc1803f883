/*
 * Selects every display in the open workspace's diagram and repaints it. The action is bound to
 * Control+A and does nothing beyond a warning when there is no workspace.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Selects every element drawn in the diagram of the open workspace.
 */
public class SelectAllAction extends ControlledAction
{
	private static final Icon iconLarge = new ImageIcon(SelectAllAction.class.getResource("/icons/26x26/select_all.png"));

	private final WorkspaceFormConnector connector;

	public SelectAllAction(WorkspaceFormConnector connector)
	{
		super(Utilities.getString("Seleccionar_todo"), null);
		putValue(LARGE_ICON_KEY, iconLarge);
		putValue(SHORT_DESCRIPTION, Utilities.getString("Seleccionar_todo"));
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control A"));
		putValue(ACTION_COMMAND_KEY, "workspace");
		this.connector = connector;
	}

	@Override
	public String getName()
	{
		return "selectAll";
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
		// The selection lives in the form, but it only makes sense with a workspace loaded, so
		// both are required.
		if (wsf == null || wsf.getWorkspace() == null)
		{
			Utilities.showWarn(connector.getWindow(), Keys.Sin_espacio_de_trabajo);
			return;
		}
		wsf.selectAllDisplays();
		// Selecting changes no subsystem, so updateGUI is called here rather than the updateAll
		// used by the editing actions.
		wsf.updateGUI();
	}
}
