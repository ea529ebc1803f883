/*
 * Registers the module under a fixed id and supplies the action that opens its main frame. The
 * action runs on the Swing event thread and stops users whose profile is 1 unless
 * Utilities.runningAmsa() is true. With an active workspace it builds the frame at once. Otherwise
 * it offers to open a project, copies that project's workspace and metadata into the suite
 * context, and only then builds the frame.
 */
package cl.cgs.critialfailuremode.module;

import cl.cgs.critialfailuremode.gui.CfmMainFrameSuite;
import cl.cgs.lib.suitermes.core.SuiteContext;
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

public class RCAModule implements IModule {

	private SuiteContext suiteContext;

	@Override
	public String getId() {
		
		return "cl.cgs.criticalfailuremode";
	}

	@Override
	public void setSuiteContext(SuiteContext suiteContext) {
		// Must be called before the action runs, because the action reads the workspace and
		// storage manager from this context.
		this.suiteContext = suiteContext;
	}

	@Override
	public AbstractAction getActionModule() {
		return new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						
						LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
						
						if (loginRmes.getUserPerfil() == 1 && !Utilities.runningAmsa()) {
							ModalSuite.showWarn(null, "Como operador no puede ingresar a este módulo");
							return;
						}
						// HAY PROYECTO ABIERTO
						if (RCAModule.this.suiteContext.getActiveWorkspace() != null) {
							RCAContext context = new RCAContext(suiteContext);
							CfmMainFrameSuite frame = new CfmMainFrameSuite(context, suiteContext.getActiveWorkspace(), suiteContext);
							// Fired on the enclosing action, so its listeners get the menu bar as
							// the old value and the main panel as the new value under the ACR key.
							firePropertyChange(Keys.get("ACR"), frame.getMenuBarL(), frame.getMainPanel());
						} else {
							int i = ModalSuite.showYesNoDialog(suiteContext.getMf(),
									Utilities.getString("No_hay_ningun_proyecto_abierto_¿Desea_abrir_uno?"),
									Utilities.getString("Abrir"));
							// Only a dialog result of 0 goes on to open a project, and any other
							// answer ends the action silently.
							if (i == 0) {
								StorageSuiteOpenAction storageAction = new StorageSuiteOpenAction(null, suiteContext);
								// This listener moves the opened project's workspace into the
								// suite context, and the frame built below depends on it through
								// getActiveWorkspace.
								storageAction.addPropertyChangeListener(new PropertyChangeListener() {
									
									@Override
									public void propertyChange(PropertyChangeEvent evt) {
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
								storageAction.actionPerformed(null);

								// Re-checked after the open action returns, since the user may
								// cancel or open a project without a workspace.
								if (suiteContext.getStorageManager().getActivo() == null
										|| suiteContext.getStorageManager().getActivo().getWorkspace() == null) {
									ModalSuite.showWarn(null,
											Keys.get("Debe_abrir_un_espacio_de_trabajo"));
									return;
								}
								RCAContext context = new RCAContext(suiteContext);
								CfmMainFrameSuite frame = new CfmMainFrameSuite(context, suiteContext.getActiveWorkspace(), suiteContext);
								firePropertyChange(Keys.get("ACR"), frame.getMenuBarL(), frame.getMainPanel());
							}
						}
						
					}
				});
				
			}

		};
		
	}

}
