/*
 * Adds a new Equipment block to the subsystem shown in the draw panel of the current workspace
 * form, as a Swing action. actionPerformed hands off to makeOne, which gets the form and its
 * workspace through the connector and shows a warning and stops if either is missing. It then
 * checks the parent, names and adds the equipment, refreshes the parent, reselects it on the tree,
 * redraws and marks the workspace modified. Failures in these steps are reported in dialogs over
 * the connector's window.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.main.WorkspaceException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class MakeEquipmentAction extends ControlledAction
{
	private static final Icon iconSmall = new ImageIcon(MakeEquipmentAction.class.
			getResource("/icons/16x16/dia_crear_equipo.png"));
	private static final Icon iconLarge = new ImageIcon(MakeEquipmentAction.class.
			getResource("/icons/26x26/dia_crear_equipo.png"));

	private final WorkspaceFormConnector connector;

	public MakeEquipmentAction(WorkspaceFormConnector connector)
	{
		// The display name is localized through Utilities, while getName below returns a fixed
		// identifier that does not depend on the language.
		super(Utilities.getString("Crear"), null);
		putValue(SMALL_ICON, iconSmall);
		putValue(LARGE_ICON_KEY, iconLarge);
		putValue(ACTION_COMMAND_KEY, "workspace");
		this.connector = connector;
	}

	@Override
	public String getName()
	{
		return "createSubsystem";
	}

	public void actionPerformed(ActionEvent e)
	{
		makeOne();
	}

	private void makeOne()
	{
		WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
		Window window = connector.getWindow();

		if (wsf == null)
		{
			Utilities.showWarn(window, Keys.Sin_espacio_de_trabajo);
			return;
		}

		Workspace ws = wsf.getWorkspace();

		if (ws == null)
		{
			Utilities.showWarn(window, Keys.Sin_espacio_de_trabajo);
			return;
		}

		try
		{
			Subsystem parent = wsf.getDrawPanelNode();
			// The check runs before the equipment is built and added, so if it throws, this method
			// leaves the workspace unchanged.
			ActionUtilities.checkAddSerial(parent);
			String ssName = Utilities.
					getDefaultNicknameForSubsystem(Keys.get("MakeEquipmentAction.pattern"), ws);

			Equipment eq = new Equipment(ssName);
			ws.addEquipment(parent, eq);

			ActionUtilities.updateParent(parent);

			wsf.setSelectedSubsystemOnTree(parent);
			wsf.updateAll();
			// The modified flag is raised last, so an exception in any earlier step leaves it
			// unset.
			ws.raiseModifiedFlag();

		} catch (WorkspaceException ex)
		{
			// WorkspaceException is caught before the general case so that its localized message
			// is shown; any other exception goes to the generic exception dialog.
			Utilities.showError(window, ex.getI18NMsg());
		} catch (Exception ex)
		{
			Utilities.showException(window, ex);
		}

	}

	@Override
	public Object getValue(String key)
	{
		if (key.equals(Action.SHORT_DESCRIPTION))
		{
			return Utilities.getString("Agregar_bloque");
		}
		return super.getValue(key);
	}
}
