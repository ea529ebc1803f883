/*
 * Shows the property editor for the root subsystem of the workspace chain, then refreshes the
 * form. With no form or workspace it only warns.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Opens the properties of the whole system: those of the root of the workspace chain.
 */
public class SystemPropsAction extends ControlledAction
{
	private static final Icon iconSmall = new ImageIcon(SystemPropsAction.class.getResource("/icons/16x16/sis_propiedades.png"));
	private static final Icon iconLarge = new ImageIcon(SystemPropsAction.class.getResource("/icons/26x26/sis_propiedades.png"));

	private final WorkspaceFormConnector connector;

	public SystemPropsAction(WorkspaceFormConnector connector)
	{
		super(Utilities.getString("Propiedades"), null);
		putValue(SMALL_ICON, iconSmall);
		putValue(LARGE_ICON_KEY, iconLarge);
		putValue(SHORT_DESCRIPTION, Utilities.getString("Propiedades_del_sistema"));
		this.connector = connector;
	}

	@Override
	public String getName()
	{
		return "systemProperties";
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
		Workspace ws = wsf != null ? wsf.getWorkspace() : null;
		if (ws == null)
		{
			Utilities.showWarn(connector.getWindow(), Keys.Sin_espacio_de_trabajo);
			return;
		}
		// The system's properties are those of the chain's root subsystem, whatever node is
		// selected at the time.
		wsf.showProperties(ws.getChain().getRootSubsystem());
		// The form is refreshed after the editor is shown so that any edited values appear in the
		// tree and diagram.
		wsf.updateAll();
	}
}
