/*
 * Opens a project through the projects dialog. Before showing it, the action reloads the project
 * list and records which projects are open, then compares the chosen project with that record. A
 * newly opened project is fired as PROJECT_OPENED to the listeners. A project that was already
 * open is only made the context's active workspace, and no event is fired.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

/**
 * Shows the projects dialog. A project opened there is announced to the listeners (property
 * PROJECT_OPENED, new value the RmesProject); one that was open already becomes the active
 * workspace again.
 */
public class StorageOpenAction extends AbstractAction {

    public static final String PROJECT_OPENED = "projectOpened";

    private final Window window;
    private final StorageManager storageManager;
    private final ModuleContext context;

    public StorageOpenAction(Window window, ModuleContext context) {
        this(window, context.getStorageManager(), context);
    }

    public StorageOpenAction(Window window, StorageManager storageManager) {
        this(window, storageManager, null);
    }

    private StorageOpenAction(Window window, StorageManager storageManager, ModuleContext context) {
        super(Keys.get("Abrir"));
        this.window = window;
        this.storageManager = storageManager;
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Reload first, so that the open-project record and the dialog see the same project list.
        storageManager.reload();
        List<RmesProject> openBefore = new ArrayList<RmesProject>();
        for (RmesProject project : storageManager.getProjects()) {
            if (project.isOpen()) {
                openBefore.add(project);
            }
        }

        StorageManagerDialog dialog = new StorageManagerDialog(window, storageManager);
        dialog.showMe();
        RmesProject project = dialog.getProject();
        // A cancelled dialog, or a chosen project without a workspace, ends here without any
        // event.
        if (project == null || project.getWorkspace() == null) {
            return;
        }
        // Relies on RmesProject equality; with no context (the StorageManager-only constructor),
        // choosing an already open project does nothing.
        if (openBefore.contains(project)) {
            if (context != null) {
                context.setActiveWorkspace(project.getWorkspace());
            }
            return;
        }
        // The old value is null, so firePropertyChange always delivers; it only skips events whose
        // old and new values are equal and non-null.
        firePropertyChange(PROJECT_OPENED, null, project);
    }
}
