/*
 * Swing action that opens the project selected in the storage dialog. It reads the server settings
 * into a URLSuite and takes the first selected project. When a login exists and the context says
 * the project cannot be opened, it either warns the user and stops, or, if silent updating is on,
 * downloads the server copy through CgsUtilSuitePlantDownload and uses the imported project. A
 * project that is already open is only made active. One without a workspace is opened on a
 * background task, with one retry after restoring the server backup. Listeners learn the outcome
 * through property change events.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.ModalSuiteExtended;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.ClientIFCServiceConfigurationServer;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.PlantExporterUtilitiesException;
import cl.cgs.rmes.server.URLSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

public class StorageLoadAction extends SimpleAction {

    public static final Logger LOG = Logger.getLogger(StorageLoadAction.class);
    private final Window window;
    private final StorageManager storageManager;
    private final StorageManagerDialogContext context;
    /**
     * Property name fired when the chosen project was already open and was only made active; the
     * other successful paths fire an empty property name instead.
     */
    public static final String OPEN_PROJECT_ACTIVATION = "openProjectActivation";

    /**
     * The label comes from the "Abrir" key; the window is the parent for every dialog and
     * background task this action starts.
     */
    public StorageLoadAction(Window window, StorageManager storageManager, StorageManagerDialogContext context) {
        super(Keys.get("Abrir"));
        this.window = window;
        this.storageManager = storageManager;
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Of these settings only the provider URL is used later, passed to each server download
        // call.
        Properties serverProp = ConfigServer.getServerProperties();

        URLSuite url = new URLSuite();

        url.setHost(serverProp.getProperty("host"));
        url.setPort(serverProp.getProperty("port"));
        url.setProviderURL(serverProp.getProperty("providerURL"));

        // Only the first selected project is handled; a null or empty selection ends the action
        // after an alert.
        RmesProject[] projects1 = context.getSelectedProjects();

        if (projects1 == null || projects1.length == 0) {
            ModalSuite.showAlert(Keys.get2("Seleccione un proyecto"));
            return;
        }

        // ======
        final RmesProject project = projects1[0];
        // Receives the project imported from the server on the silent-update path; it stays null
        // otherwise, so the selected project is used.
        RmesProject aux = null;
        // ======

        final RmesProject finalProyect;

        LoginSuiteManager lsm = LoginSuiteManager.getInstance();
        LoginSuite loginSuite = lsm.getLoginRmes();

        // Without a login neither update branch runs, and the selected project goes straight to
        // the opening steps below.
        if (loginSuite.getLogin() == null) {
            LOG.info("No existe un login válido."
                    + "No existe autorizacion para subir plantas.");
        } else if (!context.isCanBeOpened()) {

            // While silent updating is off, the user is only told the plant needs updating and the
            // action ends; if the alert's silent-update choice is set, the flag is turned on so
            // the next call takes the download branch.
            if (!ClientIFCServiceConfigurationServer.isSilentPlantUpdateActive()) {

                ModalSuiteExtended.showAlert(Keys.get("Antes_de_abrir_la_planta")
                        + ": " + project.getName() + ", "
                        + Keys.get("necesita_ser_actualizada"));

                if (ModalSuiteExtended.isSilentPlantUpdate()) {
                    ClientIFCServiceConfigurationServer.setIsSilentPlantUpdateActive(true);
                }

                // evitar el proceso de importación
                return;

            } else {

                CgsUtilSuitePlantDownload cgsUtilPlantDownload = new CgsUtilSuitePlantDownload();

                boolean isImportFileFromServer;
                try {
                    // The final true marks the call as coming from this action, so an existing
                    // local copy gets the Update/Cancel prompt instead of Duplicate/Replace.
                    isImportFileFromServer = cgsUtilPlantDownload.importFileFromServer(window, storageManager, project.getIdPlanta(), project.getName(), url.getProviderURL(), true);
                } catch (PlantExporterUtilitiesException ex) {
                    // pregunta por bkp
                    int option = Utilities.showYesNoQuestion(window, "");
                    // A PlantExporterUtilitiesException from the normal download leads to a
                    // question; an answer of 0 retries with the server backup, and any other
                    // answer counts as a failed import.
                    if (option == 0) {
                        isImportFileFromServer = cgsUtilPlantDownload.importBkpFileFromServer(window, storageManager, project.getIdPlanta(), project.getName(), url.getProviderURL(), true);
                    } else {
                        isImportFileFromServer = false;
                    }
                }

                LOG.debug("ACTUALIZAR SILENCIOSAMENTE");

                // A failed or cancelled import ends the action without opening anything.
                if (isImportFileFromServer) {
                    // The helper sets this response only after a successful import, so it is
                    // present whenever the import returned true.
                    CgsUtilSuitePlantDownload.PlantDownloadServerResponse plantDownloadServerResponse = cgsUtilPlantDownload.getPlantDownloadServerResponse();
                    // confirmar la actualización del proyecto editor
                    aux = plantDownloadServerResponse.getProject();

                } else {
                    // cancelar el proceso de abrir el proyecto editor
                    return;
                }
            }
        }

        if (aux != null) {
            // usa el proyecto actualizado
            finalProyect = aux;
        } else {
            // asigna el proyecto que se desea abrir
            finalProyect = project;
        }

        // An already open project is only made active and announced with OPEN_PROJECT_ACTIVATION;
        // nothing is loaded.
        if (finalProyect.isOpen()) {
            storageManager.setActiva(project);
            firePropertyChange(OPEN_PROJECT_ACTIVATION, null, null);
            return;
        }

        // comprueba que tenga workspace

        Workspace workspace = finalProyect.getWorkspace();

        // A project with no workspace is opened and activated inside a StorageSwingWorker run
        // under an indeterminate progress task, and the worker's exception is checked right after
        // that call.
        if (workspace == null) {
            StorageSwingWorker worker = new StorageSwingWorker() {
                @Override
                void process() throws StorageManagerException {
                    storageManager.openProject(finalProyect);
                    storageManager.setActiva(finalProyect);
                }
            };
            Utilities.runIndeterminateTask(window, worker, Keys.get("Abriendo") + ": " + project.getName());
            StorageManagerException ex = worker.getException();
            if (ex == null) {
                firePropertyChange("", null, null);
            } else {
                LOG.error("Error al abrir projecto", ex);
                // After a failed open the user may fetch the previous server backup (answer 0); it
                // is imported with false as the last argument, so an existing copy gets the
                // Duplicate/Replace prompt, and opening is then tried once more.
                int showYesNoQuestion = Utilities.showYesNoQuestion(window, ex.getMessage() + "\n ¿Desea obtener el respaldo anterior desde el servidor?");

                if (showYesNoQuestion == 0) {
                    LOG.debug("Obteniendo planta desde servidor");

                    CgsUtilSuitePlantDownload cgsUtilPlantDownload = new CgsUtilSuitePlantDownload();

                    cgsUtilPlantDownload.importBkpFileFromServer(window, storageManager, finalProyect.getIdPlanta(), finalProyect.getName(), url.getProviderURL(), false);
                    // se realiza un nuevo intento para validar
                    // si se puede abrir el proyecto o no.
                    LOG.debug("Intentando abrir nuevamente");
                    worker = new StorageSwingWorker() {
                        @Override
                        void process() throws StorageManagerException {
                            storageManager.openProject(finalProyect);
                            storageManager.setActiva(finalProyect);
                        }
                    };
                    Utilities.runIndeterminateTask(window, worker, Keys.get("Abriendo") + ": " + project.getName());
                    ex = worker.getException();
                    if (ex == null) {
                        firePropertyChange("", null, null);
                    } else {
                        // A second failure ends with a warning; there is no further retry.
                        Utilities.showWarn(window, ex.getMessage() + "\n"
                                + "El archivo obtenido no se puede abrir");
                    }

                }

            }
        } else {
            // A project that already has a workspace is just made active.
            storageManager.setActiva(project);
            firePropertyChange("", null, null);
        }

    }

    /**
     * Fixed values for two keys: "open_action" as the command and Enter with no modifiers as the
     * accelerator; any other key falls back to the stored values.
     */
    @Override
    public Object getValue(String key) {
        if (key.equals(Action.ACTION_COMMAND_KEY)) {
            return "open_action";
        } else if (key.equals(Action.ACCELERATOR_KEY)) {
            return KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        } else {
            return super.getValue(key);
        }
    }
}
