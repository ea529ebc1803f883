/*
 * Uploads the selected project's plant to a server, after checking the user's login profile and
 * that a project is selected. actionPerformed opens the project first if it has no workspace, then
 * calls uploadPlanta. uploadPlanta confirms with the user, offers to regenerate duplicated
 * list-of-subsystems codes and save, and then exports through PlantExporterUtilities with the
 * provider URL given at construction. getValue serves one of two icons depending on the suite
 * flag.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.server.ClientPlanta;
import cl.cgs.rmes.server.PlantExporterUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.UUID;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StorageUploadAction extends SimpleAction {
	
	private static final String LAST_FOLDER = "";
	
	private final Window window;
	private final StorageManager storageManager;
	private final StorageManagerDialogContext context;
	private Boolean suite = false;

	private final Icon icon;
	private final Icon iconSuite;
	private final String providerURL;
	

	public StorageUploadAction(Window window, StorageManager storageManager, StorageManagerDialogContext context, Boolean suite, String providerURL) {
		super(LAST_FOLDER);
		icon = IconManagerFactory.getIconManager(0).getIcon("exportar.png");
		iconSuite =  new ImageIcon(getClass().getResource("/icons/suite-icons/upload30.png"));
		this.window = window;
		this.storageManager = storageManager;
		this.context = context;
		this.suite = suite;
		this.providerURL = providerURL;
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		boolean notAvail = false ;
		if (notAvail){
			ModalSuite.showAlert("Función no disponible momentaneamente");
		}else {
		
		// Profile 0 stops with the log-in warning, and any other value below 4 stops with the
		// privileges warning, so only profiles of 4 and above reach the upload.
		LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
		if (loginRmes.getUserPerfil() == 0) {
			ModalSuite.showWarn(window, Keys.get("Debe_iniciar_sesion_para_interactuar_con_el_servidor"));
			return;
		}
		if (loginRmes.getUserPerfil() < 4) {
			ModalSuite.showWarn(window, Keys.get("No_cuenta_con_los_privilegios_necesarios"));
			return;
		}
		
		// Only the first selected project is used, even when several are selected.
		final RmesProject[] projects = context.getSelectedProjects();
		if (projects == null || projects.length == 0) {
			ModalSuite.showWarn(window, Keys.get("Seleccione_un_projecto"));
			return;
		}
		
		final RmesProject project = projects[0];
		Workspace ws = project.getWorkspace();
				
		// A null workspace means the project is not open yet. Opening runs in a worker under an
		// indeterminate task, and the worker's stored exception is read right after to choose
		// between uploading and logging and showing the error.
		if (ws == null) {
			final StorageSwingWorker worker = new StorageSwingWorker() {
				
				@Override
				void process() throws StorageManagerException {
					storageManager.openProject(project);
				}

			};
			
			Utilities.runIndeterminateTask(window, worker, Keys.get("Abriendo") + ": " + project.getName());
			
			StorageManagerException ex = worker.getException();
			if (ex == null) {
				uploadPlanta();
				
			} else {
				StorageLoadAction.LOG.error("Error al abrir projecto", ex);
				ModalSuite.showWarn(window, ex.getMessage());	
			}	
			
		}else {
			
			uploadPlanta();
		}
	
	   }	
	}

	/**
	 * SMALL_ICON always gets the exporter icon, LARGE_ICON_KEY gets the suite icon only when the
	 * suite flag is set, and every other key falls through to the parent.
	 */
	@Override
	public Object getValue(String key) {
		if (key.equals(Action.SMALL_ICON)) {
			return icon;
		}
		else if (key.equals(Action.LARGE_ICON_KEY)){
			if(suite) return iconSuite;
			else return icon;
		}
		return super.getValue(key);
	}
	
	private void uploadPlanta() {
		// The outer finally restores the default cursor on every exit, including the early returns
		// when the user declines a dialog.
		try{
		int save = ModalSuite.showYesNoDialog(window, Keys.get("Esta_seguro_que_desea_exportar_la_planta"), Keys.get("Exportar_planta"));
		// A dialog result of 0 is treated as yes; any other result cancels without touching the
		// workspace.
		if(save != 0){
			return;
		} else {
		
			// The selection is read again here, so the workspace is the one just opened or the one
			// already loaded.
			RmesProject projectNew = context.getSelectedProjects()[0];
			Workspace ws = projectNew.getWorkspace();
			
			ClientPlanta beanPlanta = new ClientPlanta();
			
			//controlador de LOS code duplicados.
			Chain chain = ws.getChain();
			List<ListOfSubsystems> listOfSubsystems = chain.getListOfSubsystems();
			String nickname = chain.getRootSubsystem().getNickname();
			boolean checkPlantasLOSCodeDuplicate = beanPlanta.checkPlantasLOSCodeDuplicate(nickname, listOfSubsystems);
			if(checkPlantasLOSCodeDuplicate){
				
				int showYesNoDialog = ModalSuite.showYesNoDialog(window, "No es posible subir la planta, existen codigos de listas duplicados.\u00bfDesea recrear los codigos para exportar?\nSe guardar\u00e1n los cambios automaticamente.\nEsta operaci\u00f3n podria tomar tiempo. \n\u00bfDesea continuar?", "Recreacion de codigos");
				if(showYesNoDialog != 0){
					ModalSuite.showInfo(window, "No se exportara la planta");
					return;
				} else {
					 
					try {
						window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
							// Each list gets a fresh random UUID as its code, which removes the
							// duplicates, and the workspace is then saved through the helper. A
							// failed save is logged and shown, and control then moves on to the
							// export below.
							for (ListOfSubsystems los : listOfSubsystems) {
								los.setListOfSubsystemsCode(UUID.randomUUID().toString());
							}
						StorageSaveActionHelper helper = new StorageSaveActionHelper();
						helper.save(window, storageManager, ws);
						ModalSuite.showInfo(window, Keys.get("Archivo_Guardado_Exitosamente"));
						
					} catch (StorageManagerException ex) {
						StorageLoadAction.LOG.error("Error al guardar", ex);
						Utilities.showWarn(window, ex.getMessage(), Keys.get("Guardar"));
								
					}finally{
						window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				}
			} 
			
			PlantExporterUtilities exporter = new PlantExporterUtilities(ws, getClass().getClassLoader(), providerURL);
			
			
			window.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			try {
				// A result of -1 is reported as a failed upload, and any other value counts as
				// success. A PluginException from the exporter is logged and shown as a warning.
				int export = exporter.uploadPlanta(projectNew);
				window.setCursor(Cursor.getDefaultCursor());
				
				if (export != -1) {
					ModalSuite.showInfo(window, Keys.get("Planta_exportada_correctamente"));
				}else {
					StorageLoadAction.LOG.error("Resultado de exportación fallido");
					ModalSuite.showInfo(window, Keys.get("Error_subiendo_la_planta"));
				}
			}
			catch (PluginException ex) {
				StorageLoadAction.LOG.error(ex.getMessage(), ex);
				ModalSuite.showWarn(window, ex.getMessage(), Keys.get("Error_subiendo_la_planta"));
			}
			
		}
		
		}finally {
			window.setCursor(Cursor.getDefaultCursor());
		}
	}
}
