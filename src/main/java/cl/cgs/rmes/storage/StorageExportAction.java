/*
 * Exports the first selected project to a zip the user picks, running StorageManager.exportProject
 * in a background task and then reporting either the error or the written path. chooseFile is
 * shared with StorageExportPlusAction, which calls it with another extension.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Exports the selected project as a zip file the user chooses.
 */
public class StorageExportAction extends AbstractAction {

    private final Window window;
    private final StorageManager storageManager;
    private final StorageManagerDialogContext context;
    private final boolean suite;

    public StorageExportAction(Window window, StorageManager storageManager, StorageManagerDialogContext context) {
        this(window, storageManager, context, false);
    }

    /**
     * @param suite whether messages are shown in the suite's style.
     */
    public StorageExportAction(Window window, StorageManager storageManager, StorageManagerDialogContext context, boolean suite) {
        super(Keys.get("Exportar"));
        this.window = window;
        this.storageManager = storageManager;
        this.context = context;
        this.suite = suite;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final RmesProject project = StorageDeleteAction.firstSelected(context);
        if (project == null) {
            StorageMessages.warn(suite, window, Keys.get2("Seleccione un proyecto"));
            return;
        }
        // The save dialog comes before the worker is built; a null result means the user backed
        // out, and nothing is exported or shown.
        final File file = chooseFile(window, project.getName(), "zip");
        if (file == null) {
            return;
        }
        StorageSwingWorker worker = new StorageSwingWorker() {
            @Override
            void process() throws StorageManagerException {
                storageManager.exportProject(project, file);
            }
        };
        Utilities.runIndeterminateTask(window, worker, Keys.get("Exportar") + ": " + project.getName());
        if (worker.getException() != null) {
            StorageMessages.error(suite, window, worker.getException().getMessage());
        } else {
            // The path shown is the same File object that was passed to exportProject, as returned
            // by chooseFile.
            Utilities.showInfo(window, Keys.get("Exportar") + ": " + file.getAbsolutePath());
        }
    }

    /**
     * The file to write with the extension added; null when the user cancels or refuses to
     * replace an existing file.
     */
    static File chooseFile(Window window, String name, String extension) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("*." + extension, extension));
        // Pre-fills the name with the extension, e.g. project "Planta" and extension "zip" give
        // Planta.zip.
        chooser.setSelectedFile(new File(name + "." + extension));
        if (chooser.showSaveDialog(window) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        // Adds the extension the user may have left out, so the overwrite question below is about
        // the file that will really be written.
        File file = Utilities.getExportableFile(chooser.getSelectedFile(), extension);
        return Utilities.showReplaceFile(window, file) ? file : null;
    }
}
