/*
 * Builds a new project from a CSV plant file. After the user picks a file, createProject asks for
 * a project name and creates the project in storage. swap is then called on the project and
 * CsvPlantImporter fills its workspace. The finished project is announced as the new value of a
 * property change event. Storage, read and import-format errors each end in a warning dialog, and
 * a failed import also deletes the project just created.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageCreateDialog;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.csv.CsvPlantImporter;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

public class ImportFromCsvAction extends AbstractAction {

    private final Window window;
    private final StorageManager storageManager;
    private final boolean reload;

    /**
     * Actions built from a module context use its storage manager and always reload it before
     * listing project names.
     */
    public ImportFromCsvAction(Window window, ModuleContext context) {
        this(window, context.getStorageManager(), true);
    }

    public ImportFromCsvAction(Window window, StorageManager storageManager, boolean reload) {
        this.window = window;
        this.storageManager = storageManager;
        this.reload = reload;
        putValue(AbstractAction.NAME, Keys.get("Importar_desde_CSV")); // i18n: Importar desde CSV
        putValue(AbstractAction.SMALL_ICON, new ImageIcon(this.getClass().getResource("/icons/import.png")));
    }

    /**
     * This variant labels the action with the "Nuevo" key and sets no icon.
     */
    public ImportFromCsvAction(Window window, StorageManager storageManager, boolean reload, Boolean suite) {
        super(Keys.get("Nuevo"));
        this.window = window;
        this.storageManager = storageManager;
        this.reload = reload;
    }

    public void actionPerformed(ActionEvent e) {

        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new CsvFileFilter());

        int option = chooser.showOpenDialog(window);

        if (option == JFileChooser.APPROVE_OPTION) {
            try {
                File file = chooser.getSelectedFile();
                // A null project means the name dialog was cancelled, so the run ends without
                // importing anything.
                RmesProject project = createProject();
                if (project == null) {
                    return;
                }
                // swap is called before the importer touches the project's workspace.
                project.swap();
                CsvPlantImporter importer = new CsvPlantImporter();
                try {
                    importer.importPlant(file, project.getWorkspace());
                } catch (ImportFromCsvException ex) {
                    // The new project was made only for this import, so a failed import removes it.
                    storageManager.deleteProject(project);
                    throw ex;
                }

                // reportar
                firePropertyChange("", null, project);
            }
            catch (StorageManagerException ex) {
                Utilities.showWarn(window, ex.getMessage());
            }
            catch (IOException ex) {
                // The stack trace is printed for diagnosis, while the user sees only a generic
                // read-error warning.
                ex.printStackTrace();
                Utilities.showWarn(window, Keys.Error_de_lectura);
            }
            catch (ImportFromCsvException ex) {
                // Import format errors are logged and reported to the user; the new project has
                // been removed.
                Logger.getLogger(ImportFromCsvAction.class.getName()).log(Level.SEVERE, null, ex);
                Utilities.showWarn(window, ex.getMessage());
            }
        }
    }

    public RmesProject createProject() throws StorageManagerException, IOException {

        // Reloading first makes the name dialog check against the projects currently in storage.
        if (reload) {
            storageManager.reload();
        }

        List<String> pnames = storageManager.getProjectNames();

        // The dialog is given the list of existing project names along with the "Planta_" string.
        StorageCreateDialog dialog = new StorageCreateDialog(window, "Planta_", pnames);
        dialog.showMe();

        if (dialog.isOk()) {

            String name = dialog.getInput();

            // The chosen name is tried as a file in the storage directory. If createNewFile
            // succeeds, the file is deleted at once. If it returns false, for example because an
            // entry with that name already exists, an error is raised. An invalid path makes
            // createNewFile throw an IOException, which reaches actionPerformed.
            File file = new File(storageManager.getStorageDir(), name);

            if (file.createNewFile()) {
                file.delete();
            }
            else {
                throw new StorageManagerException(Keys.get("El_directorio_no_pudo_ser_creado"));
            }

            // The storage manager creates the project under the checked name, and that project is
            // returned to actionPerformed.
            return storageManager.createProject(name);
        }

        return null;
    }
}
