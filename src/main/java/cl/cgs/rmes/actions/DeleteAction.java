/*
 * Deletes the selected subsystems from the workspace after a yes/no confirmation. The selection
 * comes from getSelectionData for the event's command (default "workspace", "tree.delete" in
 * DeleteActionFromTree); slot 0 holds the parent and slot 1 the list. ActionUtilities.checkDelete
 * runs on the parent and count before anything is removed. Each element is then deleted through
 * the workspace and dropped from the clipboard, and afterwards the parent is updated, the
 * workspace marked modified and the view refreshed with the parent selected on the tree. A
 * WorkspaceException shows its localized message; any other exception is shown as an exception.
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

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Deletes the selected subsystems (with their descendants) from their common parent, after the
 * user confirms. The diagram selection is used, or the tree selection when the action command
 * names the tree.
 */
public class DeleteAction extends ControlledAction
{
	private static final Icon iconSmall = new ImageIcon(DeleteAction.class.getResource("/icons/16x16/dia_eliminar.png"));
	private static final Icon iconLarge = new ImageIcon(DeleteAction.class.getResource("/icons/26x26/dia_eliminar.png"));

	/**
	 * Protected so subclasses such as DeleteActionFromTree can reach the connector.
	 */
	protected final WorkspaceFormConnector connector;

	public DeleteAction(WorkspaceFormConnector connector)
	{
		super(Utilities.getString("Eliminar"), null);
		putValue(SMALL_ICON, iconSmall);
		putValue(LARGE_ICON_KEY, iconLarge);
		putValue(SHORT_DESCRIPTION, Utilities.getString("Eliminar"));
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("DELETE"));
		putValue(ACTION_COMMAND_KEY, "workspace");
		this.connector = connector;
	}

	@Override
	public String getName()
	{
		return "delete";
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

		String command = (e != null && e.getActionCommand() != null) ? e.getActionCommand() : (String) getValue(ACTION_COMMAND_KEY);
		Object[] data = wsf.getSelectionData(command);
		Subsystem parent = data != null ? (Subsystem) data[0] : null;
		List<Subsystem> ssList = data != null ? (List<Subsystem>) data[1] : null;

		// The root has no parent and cannot be deleted.
		if (parent == null || ssList == null || ssList.isEmpty())
		{
			return;
		}

		// The message ends with the count; for example, three selected elements append " (3)".
		String msg = Utilities.getString("Desea_eliminar_los_elementos_seleccionados") + " (" + ssList.size() + ")";
		int opt = JOptionPane.showConfirmDialog(window, msg, Utilities.getString("Eliminar"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (opt != JOptionPane.YES_OPTION)
		{
			return;
		}

		try
		{
			// Runs before the loop, so a refusal raised here leaves every element in place; an
			// exception inside the loop can leave earlier elements already deleted.
			ActionUtilities.checkDelete(parent, ssList.size());

			// The selection list may be the panel's own list, which the deletion refreshes.
			for (Subsystem ss : new ArrayList<Subsystem>(ssList))
			{
				ws.deleteMachine(parent, ss);
				// Each deleted element is also taken off the clipboard, so the clipboard does not
				// keep a deleted element.
				wsf.getClipBoard().remove(ss);
			}

			ActionUtilities.updateParent(parent);
			ws.raiseModifiedFlag();

			// The selection is cleared and the parent selected on the tree before updateAll, so
			// the refresh does not work on displays of deleted elements.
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
}
