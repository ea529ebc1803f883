package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Saves the active workspace's project under a new name the user gives; the project keeps the
 * new name and the former one stays on disk as it was last saved. Listeners get the project
 * (property PROJECT_SAVED_AS).
 */
public class StorageSaveAsAction extends AbstractAction {

    /**
     * Fired with a null old value, so listeners are notified on every successful save-as.
     */
    public static final String PROJECT_SAVED_AS = "projectSavedAs";

    private final Window window;
    private final ModuleContext context;

    public StorageSaveAsAction(Window window, ModuleContext context) {
        super(Keys.get("Guardar_como"));
        this.window = window;
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final Workspace ws = context.getActiveWorkspace();
        if (ws == null) {
            Utilities.showWarn(window, Keys.get("Debe_seleccionar_un_espacio_de_trabajo"));
            return;
        }
        final StorageManager storageManager = context.getStorageManager();
        // The root subsystem's name plus an underscore, e.g. "Molino" gives "Molino_"; it goes to
        // the create dialog with the names already in use.
        String base = ws.getChain().getRootSubsystem().getName() + "_";
        StorageCreateDialog dialog = new StorageCreateDialog(window, base, storageManager.getProjectNames());
        dialog.showMe();
        if (!dialog.isOk()) {
            return;
        }
        final String name = dialog.getInput();
        // Looked up only after the user confirms a name, so cancelling the dialog does nothing
        // else.
        final RmesProject project = storageManager.getProject(ws);
        if (project == null) {
            // Without a project on disk there is nothing to copy: a plain save creates one.
            Utilities.showWarn(window, Keys.get("Guardar"));
            return;
        }
        StorageSwingWorker worker = new StorageSwingWorker() {
            @Override
            void process() throws StorageManagerException {
                storageManager.saveProjectAs(project, name);
                // After saveProjectAs the project object must carry the new name; any other name
                // is treated as a failure.
                if (!project.getName().equals(name)) {
                    throw new StorageManagerException(Keys.get("El_directorio_no pudo_ser_creado") + ": " + name);
                }
                // The former project stays on disk under its old name and is listed again.
                storageManager.reload();
            }
        };
        Utilities.runIndeterminateTask(window, worker, Keys.get("Guardando") + ": " + name);
        if (worker.getException() != null) {
            Utilities.showError(window, worker.getException().getMessage());
            return;
        }
        // The title changes only after success, and only when the workspace has a form.
        if (ws.getForm() != null) {
            ws.getForm().setTitle(name);
        }
        firePropertyChange(PROJECT_SAVED_AS, null, project);
    }
}
