package cl.cgs.rmes.storage;

import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Creates a new project under a name the user gives and announces it to the listeners (property
 * PROJECT_CREATED, new value the RmesProject).
 */
public class StorageCreateAction extends AbstractAction {

    public static final String PROJECT_CREATED = "projectCreated";

    private final Window window;
    private final StorageManager storageManager;
    private final boolean open;
    private final boolean suite;

    /**
     * The new project is opened as the active workspace of the context.
     */
    public StorageCreateAction(Window window, ModuleContext context) {
        this(window, context.getStorageManager(), true);
    }

    /**
     * @param open whether the new project is opened once created, or only added to the list.
     */
    public StorageCreateAction(Window window, StorageManager storageManager, boolean open) {
        this(window, storageManager, open, false);
    }

    /**
     * @param suite whether messages are shown in the suite's style.
     */
    public StorageCreateAction(Window window, StorageManager storageManager, boolean open, boolean suite) {
        super(Keys.get("Nuevo"));
        this.window = window;
        this.storageManager = storageManager;
        this.open = open;
        this.suite = suite;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The suggestion is the localised "Proyecto" plus an underscore; the current names are
        // handed to the dialog as well.
        StorageCreateDialog dialog = new StorageCreateDialog(window, Keys.get("Proyecto") + "_", storageManager.getProjectNames());
        dialog.showMe();
        if (!dialog.isOk()) {
            return;
        }
        try {
            // Fails when a folder of that name already exists.
            RmesProject project = storageManager.createProject(dialog.getInput());
            if (open) {
                // createProject parks the workspace as the imported one, so this only marks the
                // project active. It becomes open when openProject swaps the workspace in.
                storageManager.setActiva(project);
            }
            // Fired whether or not the project was made active; not fired on failure.
            firePropertyChange(PROJECT_CREATED, null, project);
        } catch (StorageManagerException ex) {
            StorageMessages.error(suite, window, ex.getMessage());
        }
    }
}
