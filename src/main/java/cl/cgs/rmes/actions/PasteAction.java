/*
 * Pastes the clipboard into the node chosen by the action command: the clipboard produces clones
 * for the workspace, ActionUtilities validates them against the target, and each clone gets fresh
 * display data for its whole subtree before being added. The parent is then refreshed, the
 * workspace is marked modified and the form is redrawn. Clipboard, workspace and other failures
 * each get their own error dialog.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.main.RmesClipboardException;
import cl.cgs.rmes.main.WorkspaceException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Pastes copies of the clipboard subsystems under the node shown in the diagram (or the node
 * selected on the tree, by action command).
 */
public class PasteAction extends ControlledAction
{
	private static final Icon iconSmall = new ImageIcon(PasteAction.class.getResource("/icons/16x16/dia_pegar.png"));
	private static final Icon iconLarge = new ImageIcon(PasteAction.class.getResource("/icons/26x26/dia_pegar.png"));

	private final WorkspaceFormConnector connector;

	public PasteAction(WorkspaceFormConnector connector)
	{
		super(Utilities.getString("Pegar"), null);
		putValue(SMALL_ICON, iconSmall);
		putValue(LARGE_ICON_KEY, iconLarge);
		putValue(SHORT_DESCRIPTION, Utilities.getString("Pegar"));
		// Control+V is the accelerator; components that honour ACCELERATOR_KEY show and bind it.
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control V"));
		putValue(ACTION_COMMAND_KEY, "workspace");
		this.connector = connector;
	}

	@Override
	public String getName()
	{
		return "paste";
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Window window = connector.getWindow();
		WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
		Workspace ws = wsf != null ? wsf.getWorkspace() : null;
		if (ws == null)
		{
			Utilities.showWarn(window, Keys.Sin_espacio_de_trabajo);
			return;
		}

		// When the action is called without an event or command, the action's own "workspace"
		// command is used, so the node is still taken from the workspace view.
		String command = (e != null && e.getActionCommand() != null) ? e.getActionCommand() : (String) getValue(ACTION_COMMAND_KEY);
		Subsystem parent = wsf.getSelectedNode(command);
		// Without a target node or clipboard data, the paste does nothing.
		if (parent == null || !wsf.getClipBoard().gotData())
		{
			return;
		}

		try
		{
			List<Subsystem> clons = wsf.getClipBoard().paste(ws);
			// All clones are validated before any is added, so a rejected paste leaves the parent
			// as it was.
			ActionUtilities.checkPaste(parent, clons);

			for (Subsystem ss : clons)
			{
				// The clones share the display data of their originals; each gets its own, so the
				// copies are placed anew and moving one does not move the other.
				resetDisplayData(ss);
				parent.addSubsystem(ss);
			}

			ActionUtilities.updateParent(parent);
			// The children are added straight onto the parent, so the modified flag is raised
			// here.
			ws.raiseModifiedFlag();

			wsf.clearSelectedDisplays();
			wsf.setSelectedSubsystemOnTree(parent);
			wsf.updateAll();

		} catch (WorkspaceException ex)
		{
			Utilities.showError(window, ex.getI18NMsg());
		} catch (RmesClipboardException ex)
		{
			// Clipboard failures show their plain message, whereas workspace errors show the
			// localized one.
			Utilities.showError(window, ex.getMessage());
		} catch (Exception ex)
		{
			Utilities.showException(window, ex);
		}
	}

	/**
	 * Walks the subtree depth-first: a clone with two children, each with one child, gets new
	 * display data on five nodes.
	 */
	private void resetDisplayData(Subsystem ss)
	{
		ss.setDisplayData(Utilities.defaultDisplayData(ss));
		for (Subsystem child : ss.getChilds())
		{
			resetDisplayData(child);
		}
	}
}
