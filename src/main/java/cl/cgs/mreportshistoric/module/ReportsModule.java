/*
 * Supplies a suite module whose launch action opens the historic reports view for the active
 * workspace. When launched, it turns away users with profile 1. If a workspace is already active,
 * it builds a ReportsFrame and publishes the frame's main panel through a "historic" property
 * change. With no workspace, it offers to open a project, copies that project's workspace, dates
 * and name into the shared SuiteContext from a listener, then repeats the same frame setup.
 */
package cl.cgs.mreportshistoric.module;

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
import javax.swing.JOptionPane;

public class ReportsModule implements IModule {

	private static final ILogger LOG = UtilServiceLog
			.getLogger(ReportsModule.class);
	/**
	 * Shared suite state set through setSuiteContext and only read when the action fires, so it
	 * must be set before the action is triggered.
	 */
	private SuiteContext suiteContext;

	@Override
	public AbstractAction getActionModule() {
		return new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Defers the work to the Swing event thread, so the dialogs and frame creation run
				// there.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						
						  LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes(); 

						  int perfil = loginRmes.getUserPerfil();

						  // The warning text marks profile 1 as the operator profile; such users
						  // get the warning and no frame.
						  if(perfil==1){ ModalSuite.showWarn(null,
						  "Como operador no puede ingresar a este módulo");
						  return; }
						 
							// Built before the workspace check so both the direct path and the
							// open-project path use the same context.
							ReportsContext reportContext = new ReportsContext(suiteContext);
								if (suiteContext.getActiveWorkspace() != null) {
									ReportsFrame frame = new ReportsFrame(reportContext,
											"historic", suiteContext);
									reportContext
											.setActiveWorkspace(suiteContext
													.getActiveWorkspace());
									frame.setSize(SuiteUtils.getDefaultFrameSize());
									// This is the anonymous AbstractAction's firePropertyChange,
									// so the action's listeners receive the panel as the new value
									// under "historic", with a null old value.
									firePropertyChange("historic",
											null, frame.getPanelMain());
								} else {
									int answer = ModalSuite.showYesNoDialog(
											suiteContext.getMf(), Utilities
													.getString("No_hay_ningun_proyecto_abierto_¿Desea_abrir_uno?"),
											Utilities.getString("Abrir"));

									if (answer == JOptionPane.YES_OPTION) {

										StorageSuiteOpenAction storageAction = new StorageSuiteOpenAction(
												null, suiteContext);
										storageAction
												.addPropertyChangeListener(new PropertyChangeListener() {
													public void propertyChange(
															PropertyChangeEvent evt) {
														RmesProject project = suiteContext
																.getStorageManager()
																.getActivo();
														if (project != null
																&& project.getWorkspace() != null) {
															Workspace ws = project
																	.getWorkspace();
															suiteContext
																	.setActiveWorkspace(ws);
															suiteContext
																	.setLastModificationDate(project
																			.getLastModificationDate());
															suiteContext
																	.setCreateDate(project
																			.getCreationDate());
															suiteContext
																	.updateTitle(project
																			.getName());
														}
													}
												});

										// Invoked directly with a null event; the check below
										// reads the active project as it stands once this call
										// returns.
										storageAction.actionPerformed(null);

										// Reads the storage manager again rather than tracking the
										// listener, so an open that leaves no project or workspace
										// ends with a warning.
										if (suiteContext.getStorageManager()
												.getActivo() == null
												|| suiteContext.getStorageManager()
														.getActivo().getWorkspace() == null) {

											ModalSuite.showWarn(null,Keys
													.get("Debe_abrir_un_espacio_de_trabajo"));

										} else {
											ReportsFrame frame = new ReportsFrame(
													reportContext,
													"historic", suiteContext);

											// Same setup as the first branch: the report context
											// takes the suite context's active workspace.
											reportContext
													.setActiveWorkspace(suiteContext
															.getActiveWorkspace());
											frame.setSize(SuiteUtils
													.getDefaultFrameSize());
											firePropertyChange(
													"historic", null,
													frame.getPanelMain());
										}
									}
								}
							} 
						});
				
			}
		};
	}

	@Override
	public String getId() {
		// Fixed identifier returned for this module.
		return "cl.cgs.mreportshistoric";
	}

	@Override
	public void setSuiteContext(SuiteContext suiteContext) {
		this.suiteContext = suiteContext;
	}
}
