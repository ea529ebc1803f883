/*
 * Deletes the repository selected in the manager dialog. Repositories marked as used ask for
 * confirmation first. The deletion runs as an indeterminate task that removes the repository's
 * folder of original files inside the project directory and then removes the repository through
 * the chain's repository manager. Afterwards the dialog and the workspace form are refreshed.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import org.apache.commons.io.FileUtils;

public class RepositoryDeleteAction extends ARepositoryAction {
	
	public RepositoryDeleteAction(RepositoryManagerDialog parent,Chain chain) {
		super(parent,chain);
	}
	
	@Override
	public String getName(){
		return Keys.Eliminar;
	}
	
	@Override
	public String getToolTipMsg() {
		return Keys.Remover_repositorio_del_sistema;
	}

	@Override
	public KeyStroke getKeyStroke() {
		return RepositoryKeyStrokes.DELETE_REPOSITORY;
	}
	
	@Override
	public void action() {
		Repository aedb = dialog.getSelectedAbstractEventDataBase();
		
		if(aedb != null){
			
			// Starting at 0, which equals JOptionPane.YES_OPTION, means a repository whose
			// isUsed() is false is deleted without asking; only used ones show the confirmation.
			int delete = 0;
			if(aedb.isUsed()){
				String msg = Keys.Los_datos_seran_completamente_borrados_del_sistema_Desea_Continuar;
				String ttl = Keys.Mensaje;
				int option = JOptionPane.YES_NO_OPTION;

				delete = JOptionPane.showConfirmDialog(dialog, msg, ttl,option );
				
			}
			
			if(delete == JOptionPane.YES_OPTION){
			 
				DeleteRepositoryTask task = new DeleteRepositoryTask(aedb);
				Utilities.runIndeterminateTask(dialog, task);
				
				dialog.update();
			}
			
			// The workspace form is refreshed whether or not the deletion ran, including after the
			// user answers No.
			Workspace ws = dialog.getWorkspace();
			if(ws!=null){
				WorkspaceFormInterface wsf = ws.getForm();
				if(wsf != null){
					wsf.updateInfo();
				}
			}
			
		}else{
			
			Utilities.showInfo(dialog, Keys.Seleccione_un_repositorio);
			
		}
		
	}
	

	
	/**
	 * Uses the outer action's chain. The folder is deleted quietly, so a missing folder or a
	 * failed delete does not stop the removal from the repository manager.
	 */
	private class DeleteRepositoryTask extends IndeterminateMesTask{
		Repository aedb;
		DeleteRepositoryTask(Repository aedb){this.aedb  = aedb;
		}
		
		@Override
		public void run() {
			if(aedb == null){
				return;
			}
			
			// Intentamos borrar la carpeta con archivos originales
			File dir = chain.getWorkspace().getProject().getDirectory();
			File sourcesDir = new File(dir,"repositories_sources");
			File repoDir = new File(sourcesDir,aedb.getAlias());
			FileUtils.deleteQuietly(repoDir);
			
			IRepositoryManager repository = chain.getRepositoryManager();
			repository.remove(aedb,chain);
		}
	}
}
