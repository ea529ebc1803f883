/*
 * Places the selected subsystems in parallel under a new ParallelMachine in the current workspace,
 * as a Swing action. actionPerformed gets the form and workspace from the connector, warns if
 * either is missing, and reads the parent and the selected subsystem list from the form's
 * selection data. It builds a machine with a default name, checks and performs the add, refreshes
 * the parent, clears the selected displays, reselects the parent on the tree and redraws. Errors
 * are shown in dialogs over the connector's window.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.ParallelMachine;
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

public class MakeParallelAction extends ControlledAction
{
    /**
     * The display name is read from Keys once when the class loads and is shared by all instances,
     * so a later change of language does not affect it.
     */
    private static final transient String name = Keys.get("MakeParallelAction.name");
    private static final Icon iconSmall = new ImageIcon(MakeLinearAction.class.getResource("/icons/16x16/dia_paralelo.png"));
    private static final Icon iconLarge = new ImageIcon(MakeLinearAction.class.getResource("/icons/26x26/dia_paralelo.png"));
    private final WorkspaceFormConnector connector;
    
    public MakeParallelAction(WorkspaceFormConnector connector)
    {
	super(name, null);
	putValue(SMALL_ICON, iconSmall);
	putValue(LARGE_ICON_KEY, iconLarge);
	putValue(ACTION_COMMAND_KEY, "workspace");
	this.connector = connector;
    }
    
    @Override
    public String getName()
    {
	return "parallel";
    }

    @Override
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

	// Element 0 of the selection data is cast to the parent subsystem and element 1 to the list to
	// group. A null array or an empty list makes the action return without a message.
	Object[] data = wsf.getSelectionData(e.getActionCommand());
	Subsystem parent = data != null ? (Subsystem) data[0] : null;
	List<Subsystem> ssList = data != null ? (List<Subsystem>) data[1] : null;

	if (ssList == null || ssList.isEmpty())
	{
	    return;
	}

	try
	{
	    String ssName = Utilities.getDefaultNicknameForSubsystem(Keys.get("MakeParallelAction.pattern"), ws);
	    ParallelMachine mm = new ParallelMachine(ssName);

	    // The check runs before addMultipleMachine, so if it throws, the machine is never added.
	    ActionUtilities.checkAddMultiple(parent, mm, ssList);
	    ws.addMultipleMachine(parent, mm, ssList);

	    ActionUtilities.updateParent(parent);

	    wsf.clearSelectedDisplays();
	    // The parent, not the new machine, is selected on the tree after the add.
	    wsf.setSelectedSubsystemOnTree(parent);
	    wsf.updateAll();

	} catch (WorkspaceException ex)
	{
	    // A WorkspaceException shows its localized message; any other exception goes to the
	    // generic exception dialog.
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
	    return Utilities.getString("Generar_Configuracion_en_Paralelo");
	}
	return super.getValue(key);
    }
}
