/*
 * Registers a module entry point with the suite. When the action it supplies is triggered, it
 * moves its work to the Swing event thread and checks the current profile's permissions, with
 * rules that depend on which deployment is running. It then makes sure a workspace is open. With a
 * workspace, it builds fresh RBD and report contexts from the shared suite context and announces
 * the resulting panel to listeners as an "RBD" property change. Without one, it offers to open a
 * project first and continues only if that leaves an active workspace.
 */
package cl.cgs.mrbd.module;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.core.ReportsContext;
import cl.cgs.lib.suitermes.util.SuiteUtils;
import cl.cgs.lib.suitermes.util.modules.IModule;
import cl.cgs.mrbd.RBDFrame;
import cl.cgs.mrbd.RBDPanel;
import cl.cgs.mrbd.core.RBDContext;
import cl.cgs.rmes.common.Workspace;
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

/**
 * Clases de entrada para ingreso al modulo.
 * 
 */
public class RBDModule implements IModule {

    /**
     * Set by setSuiteContext and read inside the action, so setSuiteContext must run before the
     * action fires; nothing here checks it for null.
     */
    private SuiteContext suiteContext;

    public RBDModule() {
    }

    @Override
    public String getId() {
        return "cl.cgs.mrbd";
    }

    @Override
    public void setSuiteContext(SuiteContext mainContext) {
        this.suiteContext = mainContext;
    }

    @Override
    public AbstractAction getActionModule() {
        return new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {

                // Deferring to the event queue keeps the permission checks, dialogs and panel
                // construction on the Swing event thread.
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // Permission rules differ per deployment. The first branch warns and stops
                        // when profile 5 is lacking. The second and third stop silently unless
                        // profile 4 or 5 is held. Deployments named in the third condition's
                        // exclusion list skip the check entirely.
                        if (Utilities.runningAndina()) {
                            if (!SuiteUtils.hasProfilePermission(new int[]{5})) {
                                ModalSuite.showWarn(null, Keys.get("Para_ingresar_a_esta_configuracion_Debe_tener_permisos_de_Administrador"));
                                return;
                            }
                        } else if (Utilities.runningCodelcoDMH()) {
                            if (!SuiteUtils.hasProfilePermission(new int[]{4, 5})) {
                                return;
                            }
                            if (Utilities.runningEscondida()) {
                            } else if (Utilities.runningColoso()) {
                            }
                        } else if (!(Utilities.runningAcademy() || Utilities.runningEscondida() || Utilities.runningColoso() || Utilities.runningAntamina() || Utilities.runningAmsa() || Utilities.runningChinalco())) {
                            if (!SuiteUtils.hasProfilePermission(new int[]{4, 5})) {
                                return;
                            }
                        }


                        if (suiteContext.getActiveWorkspace() != null) {

                            final RBDContext context = new RBDContext(suiteContext);
                            final ReportsContext reportContext = new ReportsContext(suiteContext);
                            final RBDPanel panel = new RBDPanel(suiteContext.getMf(), context, suiteContext, reportContext);
                            // Listeners registered on this action receive the panel as the new
                            // value of the "RBD" property, with null as the old value.
                            firePropertyChange("RBD", null, panel);
                        } else {
                            int i = ModalSuite.showYesNoDialog(null,
                                Utilities.getString("No_hay_ningun_proyecto_abierto_¿Desea_abrir_uno?"),
                                Utilities.getString("Abrir"));
                            // Only a result of 0 from the yes/no dialog goes on to open a project;
                            // any other answer ends the action without showing anything.
                            if (i == 0) {
                                final StorageSuiteOpenAction storageAction = new StorageSuiteOpenAction(null, suiteContext);
                                // The listener copies the storage manager's active project into
                                // the suite context (its workspace, both dates and the window
                                // title), so that the check after the open call can see the
                                // workspace.
                                storageAction.addPropertyChangeListener(new PropertyChangeListener() {
                                    @Override
                                    public void propertyChange(PropertyChangeEvent evt) {
                                        RmesProject project = suiteContext.getStorageManager().getActivo();

                                        Workspace ws = project.getWorkspace();

                                        suiteContext.setActiveWorkspace(ws);
                                        suiteContext.setLastModificationDate(project.getLastModificationDate());
                                        suiteContext.setCreateDate(project.getCreationDate());
                                        suiteContext.updateTitle(project.getName());
                                    }
                                });
                                storageAction.actionPerformed(null);
                                // If the open action left no active workspace, the action ends and
                                // no panel is announced.
                                if (suiteContext.getActiveWorkspace() == null) {
                                    return;
                                }
                                final RBDContext context = new RBDContext(suiteContext);
                                final ReportsContext reportContext = new ReportsContext(suiteContext);
                                // In this path a frame is built and only its main panel is
                                // announced. When a workspace was already open, an RBDPanel is
                                // instead created directly on the suite's main frame.
                                final RBDFrame frame = new RBDFrame(context, suiteContext, reportContext);

                                firePropertyChange("RBD", null, frame.getMainPanel());
                            }
                        }
                    }
                });
            }
        };
    }
}
