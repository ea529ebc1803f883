/*
 * Provides a suite module whose action opens a historic reports panel and hands it to listeners as
 * the new value of a "historic" property change. The work runs later on the Swing event thread. It
 * first rejects profile 1 users unless runningAmsa is true. If no workspace is active, it offers
 * to open a project, and a listener copies that project's workspace, dates and title into the
 * shared suite context. setSuiteContext must be called before the action fires.
 */
package cl.cgs.mreportshistoric.module;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.core.ReportsContext;
import cl.cgs.lib.suitermes.reports.gui.ReportsPanel;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.lib.suitermes.util.modules.IModule;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageSuiteOpenAction;
import cl.cgs.rmes.utilities.Keys;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

public class ReportsModule implements IModule {

    private static final ILogger LOG = UtilServiceLog.getLogger(ReportsModule.class);

    /**
     * Shared with the action's listeners; a null value makes the action fail at its first
     * workspace lookup.
     */
    private SuiteContext suiteContext;

    @Override
    public AbstractAction getActionModule() {
        return new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                // Deferring to the event dispatch thread keeps dialogs and panel creation off the
                // caller's thread.
                EventQueue.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();

                        // Only profile 1 is blocked, and only when runningAmsa returns false;
                        // every other profile continues.
                        if (!Utilities.runningAmsa() && loginRmes.getUserPerfil() == 1) {
                            ModalSuite.showWarn(null, "Como operador no puede ingresar a este módulo");
                            return;
                        }

                        ReportsContext reportContext = new ReportsContext(suiteContext);
                        if (suiteContext.getActiveWorkspace() != null) {
                            ReportsPanel panel = new ReportsPanel(suiteContext.getMf(), reportContext, "historic", suiteContext);
                            // The report context receives the workspace after the panel is built
                            // from the same context object.
                            reportContext.setActiveWorkspace(suiteContext.getActiveWorkspace());
                            // A null old value guarantees the property change is delivered, since
                            // PropertyChangeSupport fires whenever either value is null.
                            firePropertyChange("historic", null, panel);
                        } else {
                            int i = ModalSuite.showYesNoDialog(suiteContext.getMf(), Utilities.getString("No_hay_ningun_proyecto_abierto_¿Desea_abrir_uno?"), Utilities.getString("Abrir"));
                            if (i == JOptionPane.YES_OPTION) {
                                StorageSuiteOpenAction storageAction = new StorageSuiteOpenAction(null, suiteContext);
                                // Once a project is opened, make its workspace the active one
                                storageAction.addPropertyChangeListener(new PropertyChangeListener() {

                                    // The event contents are ignored; the active project is read
                                    // from the storage manager instead.
                                    @Override
                                    public void propertyChange(PropertyChangeEvent event) {
                                        RmesProject project = suiteContext.getStorageManager().getActivo();
                                        if (project != null && project.getWorkspace() != null) {
                                            Workspace ws = project.getWorkspace();
                                            suiteContext.setActiveWorkspace(ws);
                                            suiteContext.setLastModificationDate(project.getLastModificationDate());
                                            suiteContext.setCreateDate(project.getCreationDate());
                                            suiteContext.updateTitle(project.getName());
                                        }
                                    }
                                });
                                // With a null event, the open action runs directly; the active
                                // project is then read back to see whether opening succeeded.
                                storageAction.actionPerformed(null);
                                RmesProject activo = suiteContext.getStorageManager().getActivo();
                                // A cancelled open, or a project without a workspace, ends here
                                // with a warning and no panel.
                                if (activo == null || activo.getWorkspace() == null) {
                                    ModalSuite.showWarn(null, Keys.get("Debe_abrir_un_espacio_de_trabajo"));
                                    return;
                                }
                                ReportsPanel panel = new ReportsPanel(suiteContext.getMf(), reportContext, "historic", suiteContext);
                                // This workspace is the one the listener set on the suite context
                                // when the project opened.
                                reportContext.setActiveWorkspace(suiteContext.getActiveWorkspace());
                                firePropertyChange("historic", null, panel);
                            }
                        }
                    }
                });
            }
        };
    }

    @Override
    public String getId() {
        // Fixed identifier by which the suite tells this module apart.
        return "cl.cgs.mreportshistoric";
    }

    @Override
    public void setSuiteContext(SuiteContext suiteContext) {
        // Only stores the reference; nothing is validated until the action runs.
        this.suiteContext = suiteContext;
    }
}
