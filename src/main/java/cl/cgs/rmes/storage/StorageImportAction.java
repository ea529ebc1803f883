/*
 * Imports a .zip or .rmes file as a new project in a background task, picking a free name and
 * optionally opening it, and fires PROJECT_IMPORTED only on success. The File overload can be
 * called directly, skipping the chooser; whether to open is decided from the registered listeners
 * before the task is built, so a StorageOpenActionSwaper must be added beforehand.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Imports a project file (.zip or .rmes) into the projects folder and announces the new project
 * to the listeners (property PROJECT_IMPORTED). When a StorageOpenActionSwaper listens, the
 * project is opened as well.
 */
public class StorageImportAction extends AbstractAction {

    public static final String PROJECT_IMPORTED = "projectImported";

    private final Window window;
    private final StorageManager storageManager;
    private final boolean suite;

    public StorageImportAction(Window window, StorageManager storageManager) {
        this(window, storageManager, false);
    }

    /**
     * @param suite whether messages are shown in the suite's style.
     */
    public StorageImportAction(Window window, StorageManager storageManager, boolean suite) {
        super(Keys.get("Importar"));
        this.window = window;
        this.storageManager = storageManager;
        this.suite = suite;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter(Keys.get("Proyecto") + " (*.zip, *.rmes)", "zip", "rmes"));
        if (chooser.showOpenDialog(window) == JFileChooser.APPROVE_OPTION) {
            // Cancelling the chooser imports nothing and fires nothing.
            actionPerformed(chooser.getSelectedFile());
        }
    }

    /**
     * Imports the file; a name already in use gets a free one built from it.
     */
    public void actionPerformed(final File file) {
        // Computed once before the worker is built, so listeners added or removed during the
        // import do not change the choice.
        final boolean open = isOpenRequested();
        // One-element array because the anonymous worker cannot assign a local variable; it stores
        // the project here for the event below.
        final RmesProject[] imported = new RmesProject[1];
        StorageSwingWorker worker = new StorageSwingWorker() {
            @Override
            void process() throws StorageManagerException {
                String name = storageManager.getDefaultProjectName(file);
                // Only a clash leads to a new name; e.g. if the file gives "Planta" and "Planta"
                // already exists, createDefaultProjectName builds a free name from it.
                if (storageManager.getProjectNames().contains(name)) {
                    name = storageManager.createDefaultProjectName(name);
                }
                RmesProject project = storageManager.importProject(name, file);
                if (open) {
                    storageManager.openProject(project);
                }
                imported[0] = project;
            }
        };
        Utilities.runIndeterminateTask(window, worker, Keys.get("Importando") + ": " + file.getName());
        if (worker.getException() != null) {
            StorageMessages.error(suite, window, worker.getException().getMessage());
            // Returning here means a failed import fires no event, unlike deletion, which reports
            // failures through its event.
            return;
        }
        firePropertyChange(PROJECT_IMPORTED, null, imported[0]);
    }

    private boolean isOpenRequested() {
        for (PropertyChangeListener listener : getPropertyChangeListeners()) {
            if (listener instanceof StorageOpenActionSwaper) {
                return true;
            }
        }
        return false;
    }
}
