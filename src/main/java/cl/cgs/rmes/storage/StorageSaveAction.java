/*
 * Saves the active workspace's project on a background worker while an indeterminate progress task
 * is shown, then reports any failure the worker kept. Without an active workspace it only warns.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Saves the project of the active workspace.
 */
public class StorageSaveAction extends AbstractAction {

    private final Window window;
    private final ModuleContext context;

    public StorageSaveAction(Window window, ModuleContext context) {
        super(Keys.get("Guardar"));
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
        // The worker catches StorageManagerException and runtime exceptions, so failures come back
        // through getException instead of escaping the background thread.
        StorageSwingWorker worker = new StorageSwingWorker() {
            @Override
            void process() throws StorageManagerException {
                new StorageSaveActionHelper().save(window, storageManager, ws);
            }
        };
        Utilities.runIndeterminateTask(window, worker, Keys.get("Guardando"));
        // The worker's kept exception is read after the task call returns and is shown as an error
        // message.
        if (worker.getException() != null) {
            Utilities.showError(window, worker.getException().getMessage());
        }
    }
}
