/*
 * Opens the probabilistic reports panel from a Swing action, but only for allowed users and only
 * once a workspace is active. The action defers its work to the event thread. If no workspace is
 * active, it offers to open a project through the storage open action, whose listener copies the
 * project's workspace and metadata into the shared suite context. The built panel is published as
 * a "probabilistic" property change. setSuiteContext must run before the action fires, since the
 * context is used without a null check.
 */
package cl.cgs.mreportsprobabilistic.module;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.core.ReportsContext;
import cl.cgs.lib.suitermes.reports.gui.ReportsFrame;
import cl.cgs.lib.suitermes.util.SuiteUtils;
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

public class ReportsModule implements IModule {
  private static final ILogger LOG = UtilServiceLog.getLogger(ReportsModule.class);

  /**
   * Shared with the storage listener below; a null value fails at the first workspace check.
   */
  private SuiteContext suiteContext;

  @Override
  public AbstractAction getActionModule() {
    return new AbstractAction() {

      @Override
      public void actionPerformed(ActionEvent e) {
        EventQueue.invokeLater(new Runnable() {
          public void run() {

            LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();

            // Profile 1 is refused unless runningAmsa returns true; after the warning nothing else
            // runs.
            if (!Utilities.runningAmsa() && loginRmes.getUserPerfil() == 1) {
              ModalSuite.showWarn(null, "Como operador no puede ingresar a este m\u00f3dulo");
            } else {

              final ReportsContext reportContext = new ReportsContext(suiteContext);

              if (suiteContext.getActiveWorkspace() != null) {
                ReportsFrame frame = new ReportsFrame(reportContext, "probabilistic", suiteContext);
                reportContext.setActiveWorkspace(suiteContext.getActiveWorkspace());
                frame.setSize(SuiteUtils.getDefaultFrameSize());
                // With a null old value, the property change is always delivered, even when the
                // same panel object is sent twice.
                firePropertyChange("probabilistic", null, frame.getPanelMain());
              } else {
                final int resp = ModalSuite.showYesNoDialog(null,
                    Utilities.getString("No_hay_ningun_proyecto_abierto_\u00bfDesea_abrir_uno?"),
                    Utilities.getString("Abrir"));
                // Only response 0 continues; any other answer ends the action without a message.
                if (resp == 0) {

                  StorageSuiteOpenAction storageAction = new StorageSuiteOpenAction(null,
                      suiteContext);
                  // The listener is what fills the context's active workspace, dates and title,
                  // and only when the project reports isOpen.
                  storageAction.addPropertyChangeListener(new PropertyChangeListener() {

                    @Override
                    public void propertyChange(PropertyChangeEvent evt) {

                      RmesProject project = suiteContext.getStorageManager().getActivo();
                      if (project != null && project.isOpen()) {
                        Workspace ws = project.getWorkspace();
                        suiteContext.setActiveWorkspace(ws);
                        suiteContext.setLastModificationDate(project.getLastModificationDate());
                        suiteContext.setCreateDate(project.getCreationDate());
                        suiteContext.updateTitle(project.getName());
                      }

                    }
                  });

                  // The check below reads the storage manager right after this call, so it sees a
                  // project only if the open action set one before returning.
                  storageAction.actionPerformed(null);
                  // SE EVALUA SI SE SELECCIONO UN PROYECTO
                  if (suiteContext.getStorageManager().getActivo() == null
                      || suiteContext.getStorageManager().getActivo().getWorkspace() == null) {
                    ModalSuite.showWarn(null, Keys.get("Debe_abrir_un_espacio_de_trabajo"));
                  } else {
                    // The check tests the storage manager's project, while the frame's workspace
                    // comes from the context, which the listener sets only for an open project.
                    ReportsFrame frame = new ReportsFrame(reportContext, "probabilistic", suiteContext);
                    reportContext.setActiveWorkspace(suiteContext.getActiveWorkspace());
                    frame.setSize(SuiteUtils.getDefaultFrameSize());
                    firePropertyChange("probabilistic", null, frame.getPanelMain());
                  }
                }

              }
            }
          }
        });
      }
    };
  }

  
  public String getId() {
    return "cl.cgs.mreportsprobabilistic";
  }

  /**
   * Must be called before getActionModule's action is performed.
   */
  public void setSuiteContext(SuiteContext suiteContext) {
    this.suiteContext = suiteContext;
  }
}
