/*
 * Follows the same steps as StorageExportAction with the .rmes extension and
 * StorageManager.exportProjectPlus: first selected project, save dialog, background task, then an
 * error or the written path. Messages go straight through Utilities, so this action has no suite
 * option.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;

/**
 * Exports the selected project in the single-file format that former versions read; the
 * failure catalogues are not written.
 */
public class StorageExportPlusAction extends AbstractAction {

    private final Window window;
    private final StorageManager storageManager;
    private final StorageManagerDialogContext context;

    public StorageExportPlusAction(Window window, StorageManager storageManager, StorageManagerDialogContext context) {
        super(Keys.get("Exportar_compatible"));
        this.window = window;
        this.storageManager = storageManager;
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final RmesProject project = StorageDeleteAction.firstSelected(context);
        if (project == null) {
            Utilities.showWarn(window, Keys.get2("Seleccione un proyecto"));
            return;
        }
        // Reuses the shared chooser, e.g. project "Planta" is offered as Planta.rmes; cancelling
        // or refusing to overwrite returns null and ends the action.
        final File file = StorageExportAction.chooseFile(window, project.getName(), "rmes");
        if (file == null) {
            return;
        }
        StorageSwingWorker worker = new StorageSwingWorker() {
            @Override
            void process() throws StorageManagerException {
                storageManager.exportProjectPlus(project, file);
            }
        };
        Utilities.runIndeterminateTask(window, worker, Keys.get("Exportar") + ": " + project.getName());
        // No property change is fired here on success or failure, so listeners are not told of the
        // export; only a dialog reports the outcome.
        if (worker.getException() != null) {
            Utilities.showError(window, worker.getException().getMessage());
        } else {
            Utilities.showInfo(window, Keys.get("Exportar") + ": " + file.getAbsolutePath());
        }
    }
}
