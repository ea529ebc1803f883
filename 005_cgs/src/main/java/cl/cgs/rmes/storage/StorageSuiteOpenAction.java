package cl.cgs.rmes.storage;

import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Open action of the suite modules: shows the suite's projects dialog and announces the project
 * opened there (property PROJECT_OPENED, new value the RmesProject), which is then the active
 * one of the storage manager.
 */
public class StorageSuiteOpenAction extends AbstractAction {

    public static final String PROJECT_OPENED = "projectOpened";

    private final Window window;
    private final ModuleContext context;

    public StorageSuiteOpenAction(Window window, ModuleContext context) {
        super(Keys.get("Abrir"));
        this.window = window;
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        StorageManager storageManager = context.getStorageManager();
        storageManager.reload();
        StorageManagerSuiteDialog dialog = new StorageManagerSuiteDialog(window, storageManager);
        dialog.showMe();
        RmesProject project = dialog.getProject();
        if (!dialog.isOk() || project == null || project.getWorkspace() == null) {
            return;
        }
        firePropertyChange(PROJECT_OPENED, null, project);
    }
}
