package cl.cgs.rmes.display;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;

import javax.swing.Action;
import javax.swing.JPopupMenu;

/**
 * What the diagram asks of the window that holds it: new display data, the actions of the popup
 * menu of an element, texts and whether the clipboard has something to paste.
 */
public interface DisplayInterfaceModel {

    /**
     * Called when a display has no data yet and is about to store its place and size.
     */
    DisplayInterfaceData createData();

    Action getPropertiesAction();

    /**
     * Adds to the popup of ss the entries the plug-ins offer for it.
     */
    void configurePluginActions(JPopupMenu popupMenu, Subsystem ss);

    String i18n(String key);

    void addExpandedMachineDisplayListener(ExpandedMachineDisplayListener listener);

    boolean canPaste();

    /**
     * May be null; ExpandedMachineDisplay then skips flagging the workspace as modified.
     */
    WorkspaceFormConnector getConnector();
}
