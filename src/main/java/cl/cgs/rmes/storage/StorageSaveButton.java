/*
 * Button bound to one workspace and storage manager. When clicked, it saves the workspace's
 * project on the calling thread, then confirms with the project's name or shows the save error.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;

import javax.swing.JButton;

/**
 * Button that saves the project of a workspace, e.g. in panels that edit its settings.
 */
public class StorageSaveButton extends JButton {

    private static final long serialVersionUID = 1L;

    public StorageSaveButton(final Window window, final Workspace ws, final StorageManager storageManager) {
        super(Keys.get("Guardar"));
        addActionListener(e -> {
            try {
                new StorageSaveActionHelper().save(window, storageManager, ws);
                // The project is looked up after the save, and the confirmation is skipped when
                // the manager has no project for this workspace.
                RmesProject project = storageManager.getProject(ws);
                if (project != null) {
                    Utilities.showInfo(window, Keys.get("Guardar") + ": " + project.getName());
                }
            } catch (StorageManagerException ex) {
                Utilities.showError(window, ex.getMessage());
            }
        });
    }
}
