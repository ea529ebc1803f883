/*
 * Saves the project tied to a workspace through StorageManager. The window variant instead offers
 * to create and save a new project when the manager finds none for the workspace.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;

import javax.swing.JOptionPane;

public class StorageSaveActionHelper {
	
	public void save(Window window, StorageManager storageManager, Workspace ws) throws StorageManagerException {
		if (ws != null) {
			RmesProject project =  storageManager.getProject(ws);
			if (project != null) {
				storageManager.saveProject(project);				
			} else {
				String msg1 = Keys.get2("Se ha detectado una inconsistencia en el directorio de proyectos"); 
				String msg2 = Keys.get2("Se creara un nuevo proyecto"); 
				int option = JOptionPane.showConfirmDialog(null, msg1 + "\n" + msg2, Keys.get("Guardar"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				// OK_OPTION and YES_OPTION share the value 0, so Yes proceeds. The new project
				// name is proposed from the root subsystem and shown alongside the existing
				// project names, and the project is saved only if that dialog is confirmed.
				if (option == JOptionPane.OK_OPTION) {
					String dname = ws.getChain().getRootSubsystem().getName();
					StorageCreateDialog dialog = new StorageCreateDialog(window, dname, storageManager.getProjectNames());
					if (dialog.isOk()) {
						dname = dialog.getInput();
		        		project = storageManager.createProject(dname);
		        		project.setWorkspace(ws);
		        		storageManager.saveProject(project);
					}
				}
			}
		} else {
			throw new StorageManagerException(Keys.Sin_espacio_de_trabajo);
		}
	}

	/**
	 * Uses the project the workspace already holds instead of asking the manager, and only alerts
	 * when that project is missing; ws must be non-null.
	 */
	public void save(StorageManager storageManager, Workspace ws) throws StorageManagerException {
		RmesProject project =  ws.getProject();
		if (project != null) {
			storageManager.saveProject(project);
		}else{
			ModalSuite.showAlert("Error");
		}
	}
}
