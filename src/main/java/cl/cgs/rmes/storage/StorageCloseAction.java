/*
 * Closes the first selected project, which must be open, after asking about unsaved changes;
 * saving and closing both go through StorageManager, and a failure of either is shown as an error
 * instead of the event. Only the first project of a multiple selection is handled.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Closes the selected open project, offering first to save its changes; listeners get the
 * closed project (property PROJECT_CLOSED).
 */
public class StorageCloseAction extends AbstractAction {

    public static final String PROJECT_CLOSED = "projectClosed";

    private final Window window;
    private final StorageManager storageManager;
    private final StorageManagerDialogContext context;

    public StorageCloseAction(Window window, StorageManager storageManager, StorageManagerDialogContext context) {
        super(Keys.get("Cerrar"));
        this.window = window;
        this.storageManager = storageManager;
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RmesProject project = StorageDeleteAction.firstSelected(context);
        if (project == null || !project.isOpen()) {
            StorageMessages.warn(true, window, Keys.get2("Seleccione un proyecto"));
            return;
        }
        try {
            Workspace ws = project.getWorkspace();
            // The question is asked only when the workspace reports pending changes; otherwise the
            // project closes at once.
            if (ws.needStorage()) {
                int option = JOptionPane.showConfirmDialog(window,
                        project.getName() + "\n" + Keys.get("Desea_guardar_los_cambios_realizados_al_sistema?"),
                        Keys.get("Guardar_cambios"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                // Cancel, or dismissing the dialog, leaves the project open and fires nothing; No
                // closes without saving.
                if (option == JOptionPane.CANCEL_OPTION || option == JOptionPane.CLOSED_OPTION) {
                    return;
                }
                if (option == JOptionPane.YES_OPTION) {
                    storageManager.saveProject(project);
                }
            }
            // When Yes was chosen this runs only after the save succeeded, since a save failure
            // throws past this call into the catch.
            storageManager.closeProject(project);
            firePropertyChange(PROJECT_CLOSED, null, project);
        } catch (StorageManagerException ex) {
            StorageMessages.error(true, window, ex.getMessage());
        }
    }
}
