/*
 * Decides whether the current user may open the RBD module, then builds its context, reports
 * context and main panel and hands the panel to listeners as an "RBD" property change on the
 * returned action. The work runs later on the Swing event thread: first a profile-permission check
 * chosen by which installation is running, then either use of the already active workspace or an
 * offer to open a project. When a project is opened, a listener on the open action copies the
 * project's workspace, dates and name into the shared suite context before the panel is built from
 * that context.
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

public class RBDModule implements IModule {

    /**
     * Set by setSuiteContext; it must be set before the action runs, since every path inside the
     * action reads it.
     */
    private SuiteContext suiteContext;

    @Override
    public String getId() {
        return "cl.cgs.mrbd";
    }

    @Override
    public void setSuiteContext(SuiteContext suiteContext) {
        this.suiteContext = suiteContext;
    }

    @Override
    public AbstractAction getActionModule() {
        // Each call returns a new action, so listeners for the "RBD" property must be added to the
        // instance that will be triggered.
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Deferred with invokeLater so that the permission dialogs and the Swing
                // components below are created on the event dispatch thread.
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        //verifica los permisos basados en el perfil
                        if (Utilities.runningAndina()) {
                            // Only profile permission 5 is accepted here, and a refused user gets
                            // a warning before the action stops.
                            if (!SuiteUtils.hasProfilePermission(new int[]{5})) {
                                ModalSuite.showWarn(null, Keys.get("Para_ingresar_a_esta_configuracion_Debe_tener_permisos_de_Administrador"));
                                return;
                            }
                        } else if (Utilities.runningCodelcoDMH()) {
                            // Profile permission 4 or 5 is required; a refused user is turned away
                            // with no message.
                            if (!SuiteUtils.hasProfilePermission(new int[]{4, 5})) {
                                return;
                            }
                            if (!Utilities.runningEscondida() && Utilities.runningColoso()) {
                            }
                        } else if (Utilities.runningAcademy()) {
                            //estas instalaciones no requieren permisos de perfil
                        } else if (Utilities.runningEscondida()) {
                        } else if (Utilities.runningColoso()) {
                        } else if (Utilities.runningAntamina()) {
                        } else if (Utilities.runningAmsa()) {
                        } else {
                            // Installations not matched above fall back to the same 4-or-5 check,
                            // again with no message on refusal.
                            if (!SuiteUtils.hasProfilePermission(new int[]{4, 5})) {
                                return;
                            }
                        }

                        // With a workspace already active, the panel is built at once against the
                        // main frame from getMf().
                        if (suiteContext.getActiveWorkspace() != null) {
                            RBDContext context = new RBDContext(suiteContext);
                            ReportsContext reportContext = new ReportsContext(suiteContext);
                            RBDPanel panel = new RBDPanel(suiteContext.getMf(), context, suiteContext, reportContext);
                            // Old value null and a new panel object as the new value, so
                            // AbstractAction always fires the event to its listeners.
                            firePropertyChange("RBD", null, panel);
                        } else {
                            int i = ModalSuite.showYesNoDialog(null,
                                    Utilities.getString("No_hay_ningun_proyecto_abierto_¿Desea_abrir_uno?"),
                                    Utilities.getString("Abrir"));

                            // Only a dialog result of 0 goes on to open a project; any other
                            // answer ends the action with nothing built.
                            if (i == 0) {
                                StorageSuiteOpenAction storageAction = new StorageSuiteOpenAction(null, suiteContext);
                                storageAction.addPropertyChangeListener(new PropertyChangeListener() {
                                    @Override
                                    public void propertyChange(PropertyChangeEvent evt) {
                                        // Reads whichever project the storage manager now marks as
                                        // active, which the open action is expected to have set
                                        // before notifying.
                                        RmesProject project = suiteContext.getStorageManager().getActivo();
                                        Workspace ws = project.getWorkspace();
                                        //se setea el workspace activo
                                        suiteContext.setActiveWorkspace(ws);
                                        //se setea la fecha de modificacion del workspace activo
                                        suiteContext.setLastModificationDate(project.getLastModificationDate());
                                        //se setea la fecha de creacion del workspace activo
                                        suiteContext.setCreateDate(project.getCreationDate());
                                        //actualiza el titulo de la aplicacion
                                        suiteContext.updateTitle(project.getName());
                                    }
                                });
                                // The RBD context is built only after this call so it can see the
                                // workspace set by the listener; if the listener has not fired by
                                // then, nothing is built.
                                storageAction.actionPerformed(null);
                                // Covers a cancelled or failed open: with no active workspace the
                                // module is not shown.
                                if (suiteContext.getActiveWorkspace() == null) {
                                    return;
                                }

                                RBDContext context = new RBDContext(suiteContext);
                                ReportsContext reportContext = new ReportsContext(suiteContext);
                                // This path builds a full RBDFrame and publishes its main panel,
                                // unlike the direct path, which builds an RBDPanel.
                                RBDFrame frame = new RBDFrame(context, suiteContext, reportContext);
                                firePropertyChange("RBD", null, frame.getMainPanel());
                            }
                        }
                    }
                });
            }
        };
    }
}
