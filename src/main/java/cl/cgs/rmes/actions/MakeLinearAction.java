/*
 * Places the selected subsystems in series under a new LinearMachine in the current workspace, as
 * a Swing action. actionPerformed gets the form and workspace from the connector, warns if either
 * is missing, and reads the parent and the selected subsystem list from the form's selection data.
 * It builds a machine with a default name, checks that the group may be added, adds it, refreshes
 * the parent, clears the selected displays and redraws. Errors are shown in dialogs over the
 * connector's window.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.main.WorkspaceException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class MakeLinearAction extends ControlledAction
{
    /**
     * The icons are loaded once when the class loads and are shared by every instance.
     */
    private static final Icon iconSmall = new ImageIcon(MakeLinearAction.class.getResource("/icons/16x16/dia_serie.png"));
    private static final Icon iconLarge = new ImageIcon(MakeLinearAction.class.getResource("/icons/26x26/dia_serie.png"));
    private final WorkspaceFormConnector connector;
    
    public MakeLinearAction(WorkspaceFormConnector connector)
    {
	super(Utilities.getString("Serie"), null);
	putValue(SMALL_ICON, iconSmall);
	putValue(LARGE_ICON_KEY, iconLarge);
	putValue(ACTION_COMMAND_KEY, "workspace");
	this.connector = connector;
    }
    
    @Override
    public String getName()
    {
	return "linear";
    }

    @Override
    @SuppressWarnings("UnusedAssignment")
    public void actionPerformed(ActionEvent e)
    {
	Window window = connector.getWindow();
	WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
	if (wsf == null)
	{
	    Utilities.showWarn(null, Keys.Sin_espacio_de_trabajo);
	    return;
	}

	Workspace ws = wsf.getWorkspace();
	if (ws == null)
	{
	    Utilities.showWarn(null, Keys.Sin_espacio_de_trabajo);
	    return;
	}

	// The selection data is keyed by this event's action command. Element 0 is taken as the parent
	// and element 1 as the subsystems to group; a null array or an empty list ends the action with
	// no message.
	Object[] data = wsf.getSelectionData(e.getActionCommand());
	Subsystem parent = data != null ? (Subsystem) data[0] : null;
	List<Subsystem> ssList = data != null ? (List<Subsystem>) data[1] : null;

	if (ssList == null || ssList.isEmpty())
	{
	    return;
	}

	try
	{
	    // The default name comes from Utilities, using the pattern text read through Keys and the
	    // current workspace.
	    String ssName = Utilities.getDefaultNicknameForSubsystem(Keys.get("MakeLinearAction.pattern"), ws);
	    LinearMachine mm = new LinearMachine(ssName);

	    // If this check throws, addMultipleMachine is skipped and the workspace stays as it was.
	    ActionUtilities.checkAddMultiple(parent, mm, ssList);
	    ws.addMultipleMachine(parent, mm, ssList);
	    ActionUtilities.updateParent(parent);
	    wsf.clearSelectedDisplays();
	    // The new machine itself is selected on the tree, not the parent it was added under.
	    wsf.setSelectedSubsystemOnTree(mm);
	    wsf.updateAll();

	} catch (WorkspaceException ex)
	{
	    // WorkspaceException is caught first so its localized message is shown; anything else gets
	    // the generic exception dialog.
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
	    return Utilities.getString("Generar_Configuracion_en_Serie");
	}
	return super.getValue(key);
    }
}
