/*
 * Dissolves the selected configurations: actionPerformed reads the parent and the selection,
 * validates every non-equipment node with ActionUtilities, and only then ungroups them one by one.
 * Each ungroup moves the machine's children into the parent at the machine's former position. The
 * parent is refreshed, the workspace is marked modified and the form is redrawn. All errors end as
 * dialogs on the connector's window.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.main.WorkspaceException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Undoes a grouping: each selected configuration (linear, parallel, standby, fraction, redundant,
 * stockpile) is replaced in its parent by its own children, at the place it held.
 */
public class UngroupAction extends ControlledAction
{
	private static final Icon iconSmall = new ImageIcon(UngroupAction.class.getResource("/icons/16x16/dia_desagrupar.png"));
	private static final Icon iconLarge = new ImageIcon(UngroupAction.class.getResource("/icons/26x26/dia_desagrupar.png"));

	private final WorkspaceFormConnector connector;

	public UngroupAction(WorkspaceFormConnector connector)
	{
		super(Keys.get("UngroupAction.name"), null);
		putValue(SMALL_ICON, iconSmall);
		putValue(LARGE_ICON_KEY, iconLarge);
		putValue(ACTION_COMMAND_KEY, "workspace");
		this.connector = connector;
	}

	@Override
	public String getName()
	{
		return "ungroup";
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Window window = connector.getWindow();
		WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
		Workspace ws = wsf != null ? wsf.getWorkspace() : null;
		if (ws == null)
		{
			Utilities.showWarn(null, Keys.Sin_espacio_de_trabajo);
			return;
		}

		// An event without a command falls back to the action's own "workspace" command.
		String command = (e != null && e.getActionCommand() != null) ? e.getActionCommand() : (String) getValue(ACTION_COMMAND_KEY);
		Object[] data = wsf.getSelectionData(command);
		Subsystem parent = data != null ? (Subsystem) data[0] : null;
		List<Subsystem> ssList = data != null ? (List<Subsystem>) data[1] : null;

		// A null parent is also rejected here, because ungroup needs a parent to receive the
		// children.
		if (parent == null || ssList == null || ssList.isEmpty())
		{
			return;
		}

		try
		{
			// Equipments have nothing to ungroup; all the others are checked before any change.
			List<Subsystem> machines = new ArrayList<Subsystem>();
			// Checking in a separate first pass means that one rejected machine throws before any
			// machine has been ungrouped.
			for (Subsystem ss : ssList)
			{
				if (!ss.isEquipment())
				{
					ActionUtilities.checkUngroup(parent, ss);
					machines.add(ss);
				}
			}

			for (Subsystem mm : machines)
			{
				ungroup(parent, mm);
			}

			ActionUtilities.updateParent(parent);
			// The subsystems are moved directly on the nodes, so the workspace is flagged as
			// modified here.
			ws.raiseModifiedFlag();

			wsf.clearSelectedDisplays();
			wsf.setSelectedSubsystemOnTree(parent);
			wsf.updateAll();

		} catch (WorkspaceException ex)
		{
			Utilities.showError(window, ex.getI18NMsg());
		} catch (Exception ex)
		{
			Utilities.showException(window, ex);
		}
	}

	/**
	 * The children keep their order and take the position of the machine in the parent, so a
	 * serial chain keeps its sequence.
	 */
	private void ungroup(Subsystem parent, Subsystem mm)
	{
		// The children are copied because deleteSubsystem changes the machine's own list while the
		// loop runs.
		List<Subsystem> childs = new ArrayList<Subsystem>(mm.getChilds());
		// The index is taken before the machine is removed, since removal shifts the later
		// siblings down by one and leaves that index free.
		int index = parent.getChilds().indexOf(mm);

		for (Subsystem child : childs)
		{
			mm.deleteSubsystem(child);
		}
		// After this call the parent no longer holds the machine, so index marks where its first
		// child goes.
		parent.deleteSubsystem(mm);

		for (Subsystem child : childs)
		{
			// addSubsystem attaches the child wherever it places it, and the next two lines move
			// it to index. Example: for parent [A, M, B] with M = [x, y] and index 1, the parent
			// becomes [A, B], then [A, x, B], then [A, x, y, B].
			parent.addSubsystem(child);
			parent.getChilds().remove(child);
			parent.getChilds().add(index++, child);
		}
	}

	@Override
	public Object getValue(String key)
	{
		if (key.equals(Action.SHORT_DESCRIPTION))
		{
			return Utilities.getString("Desagrupar");
		}
		return super.getValue(key);
	}
}
