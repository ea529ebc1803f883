/*
 * Groups the selected subsystems under a new RedundantMachine in the current workspace, as a Swing
 * action. actionPerformed gets the form and workspace from the connector, warns if either is
 * missing, and reads the parent and the selected subsystem list from the form's selection data. It
 * builds a machine with a default name, checks and performs the add, refreshes the parent, clears
 * the selected displays, reselects the parent on the tree and redraws. Errors are shown in dialogs
 * over the connector's window.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.RedundantMachine;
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

public class MakeRedundantAction extends ControlledAction
{
    /**
     * The absolute icon paths make MakeLinearAction's class serve only as the loader; both icons
     * are built once for the class.
     */
    private static final Icon iconSmall = new ImageIcon(MakeLinearAction.class.
						getResource("/icons/16x16/dia_redundancia.png"));
    private static final Icon iconLarge = new ImageIcon(MakeLinearAction.class.
						getResource("/icons/26x26/dia_redundancia.png"));

    private final WorkspaceFormConnector connector;
    
    public MakeRedundantAction(WorkspaceFormConnector connector)
    {
	super(Keys.get("MakeRedundantAction.name"), null);
	putValue(SMALL_ICON, iconSmall);
	putValue(LARGE_ICON_KEY, iconLarge);
	putValue(ACTION_COMMAND_KEY, "workspace");
	this.connector = connector;
    }

    @Override
    public String getName()
    {
	return "redundant";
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
	    String ssName = Utilities.
		    getDefaultNicknameForSubsystem(Keys.get("MakeRedundantAction.pattern"), ws);
	    RedundantMachine mm = new RedundantMachine(ssName);

	    // The check runs before addMultipleMachine, so if it throws, the workspace is not changed
	    // by this method.
	    ActionUtilities.checkAddMultiple(parent, mm, ssList);
	    ws.addMultipleMachine(parent, mm, ssList);
	    ActionUtilities.updateParent(parent);
	    wsf.clearSelectedDisplays();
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
	    // The tooltip text is looked up on each request instead of being stored with putValue;
	    // every other key is answered by the base class.
	    return Utilities.getString("Generar_Configuracion_en_Redundacia_Parcial");
	}
	return super.getValue(key);
    }
}
