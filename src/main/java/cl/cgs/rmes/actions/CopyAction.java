/*
 * Copies the subsystems selected in the workspace to the workspace clipboard. actionPerformed
 * warns and stops when no workspace is open. Otherwise it asks the workspace form for selection
 * data under the event's action command, or under "workspace" when the event carries none, and
 * passes the list in slot 1 to the clipboard. A missing or empty selection does nothing.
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
 * Puts the selected subsystems (diagram or tree, by action command) on the application clipboard.
 */
public class CopyAction extends ControlledAction
{
	private static final Icon iconSmall = new ImageIcon(CopyAction.class.getResource("/icons/16x16/dia_copiar.png"));
	private static final Icon iconLarge = new ImageIcon(CopyAction.class.getResource("/icons/26x26/dia_copiar.png"));

	private final WorkspaceFormConnector connector;

	public CopyAction(WorkspaceFormConnector connector)
	{
		super(Utilities.getString("Copiar"), null);
		putValue(SMALL_ICON, iconSmall);
		putValue(LARGE_ICON_KEY, iconLarge);
		putValue(SHORT_DESCRIPTION, Utilities.getString("Copiar"));
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control C"));
		// Default command only; actionPerformed prefers the event's own command, so the caller
		// that fires the action picks the selection source.
		putValue(ACTION_COMMAND_KEY, "workspace");
		this.connector = connector;
	}

	@Override
	public String getName()
	{
		return "copy";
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
		// Slot 1 of the selection data is the list of selected subsystems; slot 0, the parent that
		// DeleteAction reads, is not needed for copying.
		List<Subsystem> ssList = data != null ? (List<Subsystem>) data[1] : null;

		if (ssList == null || ssList.isEmpty())
		{
			return;
		}

		wsf.getClipBoard().copy(ssList);
	}
}
