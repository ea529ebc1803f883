package cl.cgs.rmes.storage;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Deletes the selected projects after confirmation; open projects are left alone. Listeners
 * are told when it ends: the new value is the StorageManagerException of a partial failure, or
 * null.
 */
public class StorageDeleteAction extends AbstractAction {

    public static final String PROJECTS_DELETED = "projectsDeleted";

    private final Window window;
    private final StorageManager storageManager;
    private final StorageManagerDialogContext context;
    private final boolean suite;

    public StorageDeleteAction(Window window, StorageManager storageManager, StorageManagerDialogContext context) {
        this(window, storageManager, context, false);
    }

    /**
     * @param suite whether messages are shown in the suite's style.
     */
    public StorageDeleteAction(Window window, StorageManager storageManager, StorageManagerDialogContext context, boolean suite) {
        super(Keys.get("Eliminar"));
        this.window = window;
        this.storageManager = storageManager;
        this.context = context;
        this.suite = suite;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RmesProject[] selected = context.getSelectedProjects();
        if (selected == null || selected.length == 0) {
            StorageMessages.warn(suite, window, Keys.get2("Seleccione un proyecto"));
            return;
        }
        // A single open project cancels the whole delete before the question is asked; the warning
        // names the first one found.
        for (RmesProject project : selected) {
            if (project.isOpen()) {
                StorageMessages.warn(suite, window, Keys.get2("El proyecto esta abierto") + ": " + project.getName());
                return;
            }
        }
        // Any answer but Yes, including closing the dialog, cancels.
        if (Utilities.showYesNoQuestion(window, Keys.get("Desea_eliminar_los_elementos_seleccionados")) != JOptionPane.YES_OPTION) {
            return;
        }
        StorageManagerException failure = null;
        try {
            // deleteProjects goes on past failures, so some projects may already be gone when it
            // throws.
            storageManager.deleteProjects(selected);
        } catch (StorageManagerException ex) {
            failure = ex;
        }
        // Cleared in both cases, since the selection may hold projects no longer in the list.
        context.setSelectedProjects(new RmesProject[0]);
        // Fired also without failure, so the list is shown again.
        firePropertyChange(PROJECTS_DELETED, null, failure);
    }

    /**
     * The first selected project, or null when none is.
     */
    static RmesProject firstSelected(StorageManagerDialogContext context) {
        RmesProject[] selected = context.getSelectedProjects();
        // Shared by the close and export actions.
        return (selected == null || selected.length == 0) ? null : selected[0];
    }
}
