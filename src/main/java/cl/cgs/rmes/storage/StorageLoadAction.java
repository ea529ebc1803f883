/*
 * Action that opens or activates the first project selected in the storage manager dialog. It
 * stops with an alert when nothing is selected or the context says the project cannot be opened
 * yet. An already open project is only made active and announced with OPEN_PROJECT_ACTIVATION;
 * otherwise the project is opened and activated inside a StorageSwingWorker run under an
 * indeterminate progress task, and success fires a change with an empty property name while
 * failure is logged and shown as a warning.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

public class StorageLoadAction extends SimpleAction {
    
    public static final Logger LOG = Logger.getLogger(StorageLoadAction.class);
    
    private final Window window;
    private final StorageManager storageManager;
    private final StorageManagerDialogContext context;

    public static final String OPEN_PROJECT_ACTIVATION = "openProjectActivation";

    public StorageLoadAction(Window window, StorageManager storageManager, StorageManagerDialogContext context) {
        super(Keys.get("Abrir"));
        this.window = window;
        this.storageManager = storageManager;
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RmesProject[] projects = context.getSelectedProjects();
        if (projects == null || projects.length == 0) {
            ModalSuite.showAlert(Keys.get2("Seleccione un proyecto"));
            return;
        }
        // With several projects selected, only the first is opened.
        RmesProject project = projects[0];
        if (!context.isCanBeOpened()) {
            ModalSuite.showAlert(Keys.get("Antes_de_abrir_la_planta") + ": " + project.getName() + ", " + Keys.get("necesita_ser_actualizada"));
            return;
        }
        if (project.isOpen()) {
            storageManager.setActiva(project);
            firePropertyChange(OPEN_PROJECT_ACTIVATION, null, null);
        } else {
            Workspace ws = project.getWorkspace();
            if (ws == null) {
                StorageSwingWorker worker = new StorageSwingWorker() {

                    @Override
                    void process() throws StorageManagerException {
                        // Opening comes before activation, so a failed open throws before
                        // setActiva is reached.
                        storageManager.openProject(project);
                        storageManager.setActiva(project);
                    }
                };
                Utilities.runIndeterminateTask(window, worker, Keys.get("Abriendo") + ": " + project.getName());
                // The worker hands back any StorageManagerException raised in process; null is
                // read as success.
                StorageManagerException ex = worker.getException();
                if (ex == null) {
                    firePropertyChange("", null, null);
                } else {
                    LOG.error("Error al abrir projecto", ex);
                    ex.printStackTrace();
                    Utilities.showWarn(window, ex.getMessage());
                }
            } else {
                storageManager.setActiva(project);
                firePropertyChange("", null, null);
            }
        }

    }

    @Override
    public Object getValue(String key) {
        if (key.equals(ACTION_COMMAND_KEY)) {
            return "open_action";
        }
        if (key.equals(ACCELERATOR_KEY)) {
            return KeyStroke.getKeyStroke("ENTER");
        }
        return super.getValue(key);
    }
}
