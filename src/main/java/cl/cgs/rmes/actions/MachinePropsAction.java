/*
 * Opens the properties of one subsystem through the workspace form and then refreshes the whole
 * view. The subsystem is the single element of the selection list for the command (the event's
 * command, or "workspace" when the event has none); otherwise it is whatever getSelectedNode
 * returns for that command. With no workspace open a warning is shown, and when no subsystem is
 * found nothing happens.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Opens the properties dialog of the selected element: the one element selected in the diagram
 * (or on the tree, by action command), else the node the diagram or tree shows.
 */
public class MachinePropsAction extends ControlledAction
{
	private static final Icon iconSmall = new ImageIcon(MachinePropsAction.class.getResource("/icons/16x16/dia_propiedades.png"));
	private static final Icon iconLarge = new ImageIcon(MachinePropsAction.class.getResource("/icons/26x26/dia_propiedades.png"));

	private final WorkspaceFormConnector connector;

	public MachinePropsAction(WorkspaceFormConnector connector)
	{
		super(Utilities.getString("Propiedades"), null);
		putValue(SMALL_ICON, iconSmall);
		putValue(LARGE_ICON_KEY, iconLarge);
		putValue(SHORT_DESCRIPTION, Utilities.getString("Propiedades"));
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("alt ENTER"));
		putValue(ACTION_COMMAND_KEY, "workspace");
		this.connector = connector;
	}

	@Override
	public String getName()
	{
		return "properties";
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
		if (wsf == null || wsf.getWorkspace() == null)
		{
			Utilities.showWarn(connector.getWindow(), Keys.Sin_espacio_de_trabajo);
			return;
		}

		String command = (e != null && e.getActionCommand() != null) ? e.getActionCommand() : (String) getValue(ACTION_COMMAND_KEY);
		Object[] data = wsf.getSelectionData(command);
		List<Subsystem> ssList = data != null ? (List<Subsystem>) data[1] : null;

		// Only a selection of exactly one element is used directly; for example, with two elements
		// selected in the diagram, the properties shown are those of the node getSelectedNode
		// returns for this command.
		Subsystem ss = (ssList != null && ssList.size() == 1) ? ssList.get(0) : wsf.getSelectedNode(command);
		if (ss == null)
		{
			return;
		}

		wsf.showProperties(ss);
		wsf.updateAll();
	}
}
