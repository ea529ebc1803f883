/*
 * Copies all selected projects in one background task through StorageManager.duplicateProjects,
 * then shows any failure and fires PROJECTS_DUPLICATED whether or not the copy failed.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Copies each selected project under a free name built from its own; listeners are told when
 * the list changed (property PROJECTS_DUPLICATED).
 */
public class StorageDuplicateAction extends AbstractAction {

    public static final String PROJECTS_DUPLICATED = "projectsDuplicated";

    private final Window window;
    private final StorageManager storageManager;
    private final StorageManagerDialogContext context;
    private final boolean suite;

    public StorageDuplicateAction(Window window, StorageManager storageManager, StorageManagerDialogContext context) {
        this(window, storageManager, context, false);
    }

    /**
     * @param suite whether messages are shown in the suite's style.
     */
    public StorageDuplicateAction(Window window, StorageManager storageManager, StorageManagerDialogContext context, boolean suite) {
        super(Keys.get("Duplicar"));
        this.window = window;
        this.storageManager = storageManager;
        this.context = context;
        this.suite = suite;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Final so the anonymous worker below can capture it; the same array is also the event's
        // new value.
        final RmesProject[] selected = context.getSelectedProjects();
        // A null or empty selection stops here with a warning, before any task is started.
        if (selected == null || selected.length == 0) {
            StorageMessages.warn(suite, window, Keys.get2("Seleccione un proyecto"));
            return;
        }
        StorageSwingWorker worker = new StorageSwingWorker() {
            @Override
            void process() throws StorageManagerException {
                storageManager.duplicateProjects(selected);
            }
        };
        Utilities.runIndeterminateTask(window, worker, Keys.get("Duplicar"));
        if (worker.getException() != null) {
            StorageMessages.error(suite, window, worker.getException().getMessage());
        }
        // Reached after an error message too, since the failure branch does not return; with a
        // null old value and a non-null array as new value the event is always delivered to
        // listeners.
        firePropertyChange(PROJECTS_DUPLICATED, null, selected);
    }
}
