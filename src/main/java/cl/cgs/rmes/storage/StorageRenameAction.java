/*
 * Renames the first project selected in the dialog context. It warns and stops when nothing is
 * selected or the project is open. Otherwise it asks for a new name through a dialog that receives
 * all current project names, then calls the storage manager's rename. Only a successful rename
 * fires PROJECT_RENAMED, carrying the project itself. A failure is shown as an error, in suite or
 * plain style according to the suite flag.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Renames the selected project, which must be closed; listeners get the renamed project
 * (property PROJECT_RENAMED).
 */
public class StorageRenameAction extends AbstractAction {

    public static final String PROJECT_RENAMED = "projectRenamed";

    private final Window window;
    private final StorageManager storageManager;
    private final StorageManagerDialogContext context;
    private final boolean suite;

    public StorageRenameAction(Window window, StorageManager storageManager, StorageManagerDialogContext context) {
        this(window, storageManager, context, false);
    }

    /**
     * @param suite whether messages are shown in the suite's style.
     */
    public StorageRenameAction(Window window, StorageManager storageManager, StorageManagerDialogContext context, boolean suite) {
        super(Keys.get("Renombrar"));
        this.window = window;
        this.storageManager = storageManager;
        this.context = context;
        this.suite = suite;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RmesProject project = StorageDeleteAction.firstSelected(context);
        if (project == null) {
            StorageMessages.warn(suite, window, Keys.get2("Seleccione un proyecto"));
            return;
        }
        if (project.isOpen()) {
            StorageMessages.warn(suite, window, Keys.get2("El proyecto esta abierto") + ": " + project.getName());
            return;
        }
        StorageRenameDialog dialog = new StorageRenameDialog(window, project.getName(), storageManager.getProjectNames());
        dialog.showMe();
        // A cancel or an unchanged name returns before touching storage, so a no-op causes neither
        // a rename nor an event.
        if (!dialog.isOk() || dialog.getInput().equals(project.getName())) {
            return;
        }
        try {
            storageManager.rename(project, dialog.getInput());
            // Reached only when rename returned normally; the null old value lets the event
            // through even though the same project object is passed.
            firePropertyChange(PROJECT_RENAMED, null, project);
        } catch (StorageManagerException ex) {
            StorageMessages.error(suite, window, ex.getMessage());
        }
    }
}
