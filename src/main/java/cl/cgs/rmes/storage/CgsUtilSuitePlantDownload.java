/*
 * Downloads a plant file (.rmes) from the server into a "server" folder under the working
 * directory, imports it into the StorageManager, then deletes the downloaded file. The two public
 * entry points differ only in the server call that fetches the file, current or backup. Both share
 * the private import, which settles name clashes with a local project through a dialog and runs
 * delete-and-import on a StorageSwingWorker. On success it stores the new project in a
 * PlantDownloadServerResponse, so callers should read getPlantDownloadServerResponse only after a
 * true result.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.PlantExporterUtilities;
import cl.cgs.rmes.server.PlantExporterUtilitiesException;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.io.File;

import javax.swing.JOptionPane;

public class CgsUtilSuitePlantDownload {

    private static final PluginLogger LOG = PluginServices.getLogger(CgsUtilSuitePlantDownload.class);
    /**
     * Replaced by a new object on each successful import and null until one succeeds; failed
     * imports leave the previous value.
     */
    private PlantDownloadServerResponse plantDownloadServerResponse;

    public CgsUtilSuitePlantDownload() {
    }

    public PlantDownloadServerResponse getPlantDownloadServerResponse() {
        return plantDownloadServerResponse;
    }

    /**
     * Importar respaldo de planta desde server
     * motivo de cuando haya un problema al cargar/abrir una planta.
     *
     */
    public boolean importBkpFileFromServer(Window parent, StorageManager storageManager, int idNode, String nodeName, String providerURL, boolean isImportFromStorageLoadAction) throws PlantExporterUtilitiesException {
        // The exporter is built from the parent window's class loader and the provider URL;
        // without a connection the user is warned and false is returned with nothing downloaded.
        PlantExporterUtilities plantExporter = new PlantExporterUtilities(parent.getClass().getClassLoader(), providerURL);
        if (plantExporter.testConnection()) {
            String dir = System.getProperty("user.dir");
            try {
                // Download errors reach the caller unchanged as PlantExporterUtilitiesException.
                plantExporter.downloadBkpRmesFile(dir, idNode);
            } catch (PlantExporterUtilitiesException ex) {
                throw ex;
            }
            // The downloaded file is looked up at dir/server/<nodeName>.rmes and deleted after the
            // import whatever its result; a failed delete is only logged.
            File file = new File(dir + "/server/" + nodeName + ".rmes");
            boolean isImported = importFileFromServer(parent, file, storageManager, isImportFromStorageLoadAction);
            if (file.delete()) {
                LOG.info(file.getName() + " is deleted!");
            } else {
                LOG.info("Delete operation is failed.");
            }
            return isImported;
        } else {
            Utilities.showWarn(parent, Keys.get2("No hay conexion con el servidor"));
            return false;
        }
    }

    /**
     * Importar planta desde server
     *
     */
    public boolean importFileFromServer(Window parent, StorageManager storageManager, int idNode, String nodeName, String providerURL, boolean isImportFromStorageLoadAction) throws PlantExporterUtilitiesException {
        // Same flow as the backup import but fetched with downloadRmesFile; its exceptions reach
        // the caller, where StorageLoadAction offers the backup instead.
        PlantExporterUtilities plantExporter = new PlantExporterUtilities(parent.getClass().getClassLoader(), providerURL);
        if (plantExporter.testConnection()) {
            String dir = System.getProperty("user.dir");
            plantExporter.downloadRmesFile(dir, idNode);
            File file = new File(dir + "/server/" + nodeName + ".rmes");
            boolean isImported = importFileFromServer(parent, file, storageManager, isImportFromStorageLoadAction);
            if (file.delete()) {
                LOG.info(file.getName() + " is deleted!");
            } else {
                LOG.info("Delete operation is failed.");
            }
            return isImported;
        } else {
            Utilities.showWarn(parent, Keys.get2("No hay conexion con el servidor"));
            return false;
        }
    }

    /**
     * canImport starts true and is set to false only by a Cancel choice. Before the clash check,
     * the file's folder is saved as the last used folder and the project list is reloaded so the
     * lookup sees current projects.
     */
    private boolean importFileFromServer(Window parent, File file, final StorageManager storageManager, boolean isImportFromStorageLoadAction) {
        boolean canImport = true;
        // guardar la ultima carpeta usada para importar
        Configuration.getInstance().setLastFolder(file.getParent());
        // actualizar las propiedades de configuracion
        Configuration.getInstance().storeProperties();
        // fuerza la recarga de los proyectos
        storageManager.reload();
        // -------------------------------------------------
        // verifica si hay un proyecto con el mismo nombre
        // -------------------------------------------------
        String effectiveName = getEffectiveFilename(file);
        // The name is the file name without its extension; a null lookup means there is no local
        // copy, so the import goes ahead with nothing to delete.
        RmesProject sourceProject = storageManager.getProject(effectiveName);
        if (sourceProject == null) {
            // no existe la planta en este cliente
            canImport = true;
        } else {
            // existe la planta en este cliente
            // cuadro de dialogo con las opciones
            StringBuilder message = new StringBuilder();
            // From StorageLoadAction the local project is outdated, so only Update or Cancel are
            // offered, with Cancel the default; Update closes the local project first if it is
            // open.
            if (isImportFromStorageLoadAction) {
                // el proyecto con el mismo nombre ya existe en este equipo
                message.append(Keys.get2("El proyecto que desea abrir no se encuentra actualizado respecto de la version manejada en el servidor"));
                // que desea hacer
                message.append("\n");
                message.append(Keys.get("Que_desea_hacer?"));
                // opciones
                String[] options = {Keys.get("Actualizar"), Keys.get("Cancelar")};
                // showOptionDialog returns the chosen index, 0 for Update; closing the dialog
                // returns -1, which falls to Cancel.
                int option = JOptionPane.showOptionDialog(parent, message.toString(), Keys.get("Importar"), JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
                if (option == 0) {
                    if (!sourceProject.isOpen()) {
                        //El proyecto no esta abierto
                        canImport = true;
                    } else {
                        //El proyecto esta abierto
                        try {
                            LOG.info("Cerrando proyecto antes de actualizar");
                            storageManager.closeProject(sourceProject);
                            canImport = true;
                        } catch (StorageManagerException ex) {
                            Utilities.showWarn(parent, Keys.get2("Error al cerrar el proyecto"));
                            LOG.error(ex);
                        }
                    }
                } else {
                    // Cancelar
                    canImport = false;
                }
            } else {
                // el proyecto con el mismo nombre ya existe en este equipo
                message.append(Keys.get("Ya_existe_un_proyecto_con_el_mismo_nombre"));
                // que desea hacer
                message.append("\n");
                message.append(Keys.get("Que_desea_hacer?"));
                // opciones
                String[] options = {Keys.get("Duplicar"), Keys.get("Reemplazar"), Keys.get("Cancelar")};
                // Here Duplicate, Replace or Cancel are offered with Duplicate the default;
                // indices 0 and 1 pick the first two, and any other value, including a closed
                // dialog, cancels.
                int option = JOptionPane.showOptionDialog(parent, message.toString(), Keys.get("Importar"), JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                if (option == 0) {
                    // Duplicar
                    effectiveName = storageManager.createDefaultProjectName(effectiveName);
                    sourceProject = null;
                    canImport = true;
                } else if (option == 1) {
                    // Reemplazar
                    if (sourceProject.getWorkspace() == null) {
                        // el proyecto no esta abierto
                        canImport = true;
                    } else {
                        // el proyecto esta abierto ==> cerrar
                        try {
                            // Replace treats a project with a workspace as open and closes it
                            // before the worker deletes it.
                            storageManager.closeProject(sourceProject);
                            canImport = true;
                        } catch (StorageManagerException ex) {
                            Utilities.showWarn(parent, Keys.get2("Error al cerrar el proyecto"));
                            LOG.error(ex);
                        }
                    }
                } else {
                    // Cancelar
                    canImport = false;
                }
            }

        }
        if (canImport) {
            // importar
            StorageSwingWorker worker = new StorageSwingWorker() {
                @Override
                void process() throws StorageManagerException {
                    // The inputs arrive through setInput as an array in this order: project to
                    // delete (may be null), name, file.
                    Object[] inputs = (Object[]) getInput();
                    RmesProject sourceProject = (RmesProject) inputs[0];
                    String effectiveName = (String) inputs[1];
                    File file = (File) inputs[2];
                    if (sourceProject != null) {
                        // When replacing or updating, the old local project is deleted first, then
                        // the file is imported under effectiveName.
                        storageManager.deleteProject(sourceProject);
                    }
                    RmesProject p = storageManager.importProject(effectiveName, file);
                    setOutput(p);
                }
            };
            worker.setInput(new Object[]{sourceProject, effectiveName, file});
            Utilities.runIndeterminateTask(parent, worker, Keys.get("Importando") + ": " + effectiveName);
            // On success the imported project goes into a new response object and true is
            // returned; an import error is logged, shown to the user and gives false.
            StorageManagerException ex = worker.getException();
            if (ex == null) {
                // importación exitosa
                RmesProject p = (RmesProject) worker.getOutput();
                // DEVOLVER RMESPROJECT
                plantDownloadServerResponse = new PlantDownloadServerResponse();
                plantDownloadServerResponse.setProject(p);
                return true;
            } else {
                // Error al importar
                LOG.error(ex);
                Utilities.showWarn(parent, ex.getMessage());
                return false;
            }

        }
        return false;
    }

    /**
     * Drops the last dot-separated field and joins the rest with no separator: "plant.rmes" gives
     * "plant", "a.b.rmes" gives "ab", and a name with no dot is kept whole.
     */
    private String getEffectiveFilename(File file) {
        StringBuilder sb = new StringBuilder();
        String[] values = Utilities.getFieldValues(file.getName(), "\\.");
        if (values.length == 1) {
            sb.append(values[0]);
        } else {
            for (int i = 0; i < (values.length - 1); i++) {
                sb.append(values[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Inner, non-static class, so each instance belongs to a CgsUtilSuitePlantDownload; it carries
     * the imported project back to StorageLoadAction.
     */
    public class PlantDownloadServerResponse {

        RmesProject project;

        public PlantDownloadServerResponse() {
        }

        public RmesProject getProject() {
            return project;
        }

        public void setProject(RmesProject project) {
            this.project = project;
        }
    }

}
