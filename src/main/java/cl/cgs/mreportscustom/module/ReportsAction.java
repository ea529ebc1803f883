/*
 * Opens the custom reports panel when the action fires, deferring all work to the Swing event
 * thread. Users with profile value 1 are refused unless Utilities.runningAmsa() is true. An active
 * workspace is required: if none exists, the user may open a project through
 * StorageSuiteOpenAction, whose listener copies the project's workspace, dates and name into the
 * shared SuiteContext. Once a workspace exists it builds a ReportsFrame and passes the frame's
 * main panel to listeners in a "custom" property change.
 */
package cl.cgs.mreportscustom.module;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.core.ReportsContext;
import cl.cgs.lib.suitermes.reports.gui.ReportsFrame;
import cl.cgs.lib.suitermes.util.SuiteUtils;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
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

public class ReportsAction extends AbstractAction {

	private static final ILogger LOG = UtilServiceLog.getLogger(ReportsAction.class);

	private SuiteContext suiteContext;

	public ReportsAction(SuiteContext suiteContext) {
		this.suiteContext = suiteContext;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// The body runs later on the event dispatch thread, so the dialogs and the frame are
		// created on the Swing thread wherever the action was fired.
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {

				LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
				// The profile check is skipped entirely when runningAmsa() returns true.
				if (!Utilities.runningAmsa() && loginRmes.getUserPerfil() == 1) {
					ModalSuite.showWarn(null, Keys.get("Como_operador_no_puede_ingresar_a_este_modulo"));
					return;
				}

				ReportsContext reportContext = new ReportsContext(suiteContext);
				boolean go = false;

				// comprobar que exista un proyecto abierto o abrir uno
				if (suiteContext.getActiveWorkspace() == null) {
					String msg = Utilities.getString("No_hay_ningun_proyecto_abierto_¿Desea_abrir_uno?");
					int response = ModalSuite.showYesNoDialog(suiteContext.getMf(), msg, Utilities.getString("Abrir"));
					// Only a response of 0 starts the open flow; any other answer leaves go false
					// and the action ends.
					if (response == 0) {
						StorageSuiteOpenAction storageAction = new StorageSuiteOpenAction(null, suiteContext);
						// The listener is attached before actionPerformed, so a project opened
						// during that call is copied into suiteContext; it ignores events while no
						// active project with a workspace exists.
						storageAction.addPropertyChangeListener(
										new PropertyChangeListener() {

											@Override
											public void propertyChange(PropertyChangeEvent evt) {
												RmesProject project = suiteContext.getStorageManager().getActivo();
												if (project == null || project.getWorkspace() == null)
													return;
												Workspace ws = project.getWorkspace();
												suiteContext.setActiveWorkspace(ws);
												suiteContext.setLastModificationDate(project.getLastModificationDate());
												suiteContext.setCreateDate(project.getCreationDate());
												suiteContext.updateTitle(project.getName());
											}
										});
						storageAction.actionPerformed(null);
						// After the open call returns, the active project is checked again;
						// without a project or workspace a warning is shown and no frame is built.
						if (suiteContext.getStorageManager().getActivo() == null
										|| suiteContext.getStorageManager().getActivo().getWorkspace() == null) {
							ModalSuite.showWarn(null, Keys.get("Debe_abrir_un_espacio_de_trabajo"));
							return;
						}
						go = true;
					} else
						go = false;
				} else
					go = true;

				if (go == false)
					return;

				ReportsFrame frame = new ReportsFrame(reportContext, "custom", suiteContext);
				// The workspace comes from suiteContext, which the listener above may just have
				// set.
				reportContext.setActiveWorkspace(suiteContext.getActiveWorkspace());
				frame.setSize(SuiteUtils.getDefaultFrameSize());

				// Listeners get the frame's main panel as the new value of property "custom", with
				// null as the old value.
				firePropertyChange("custom", null, frame.getPanelMain());

			}
		});

	}

}
