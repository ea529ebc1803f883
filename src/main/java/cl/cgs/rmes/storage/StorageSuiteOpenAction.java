package cl.cgs.rmes.storage;

import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

/**
 * Open action of the suite modules: shows the suite's projects dialog and announces the storage
 * manager's active project after an open, a re-activation or a close there (property
 * PROJECT_OPENED, new value the RmesProject, without a workspace when none is left open).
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
        // A project already open is only made active there, and the dialog stays open.
        dialog.addPropertyChangeListener(StorageLoadAction.OPEN_PROJECT_ACTIVATION, new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // A null old value makes the event fire on every call, even when the same project
                // is announced twice in a row.
                firePropertyChange(PROJECT_OPENED, null, storageManager.getActivo());
            }
        });
        dialog.showMe();
        // A null project means the dialog closed without opening one. Activations made inside it
        // were already announced by the listener above, so nothing more is fired here.
        if (dialog.getProject() == null) {
            return;
        }
        firePropertyChange(PROJECT_OPENED, null, storageManager.getActivo());
    }
}
