/*
 * Renames the selected repository's alias from an input dialog prefilled with the current name.
 * Before the alias changes, the repository's folder of original files under repositories_sources
 * is moved to the new name by copying it and then deleting the old copy. A failed move is only
 * logged, and the rename goes ahead.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.utilities.Keys;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class RepositoryRenameAction extends ARepositoryAction{
	private static final Logger LOG = Logger.getLogger(RepositoryRenameAction.class);
	public RepositoryRenameAction(RepositoryManagerDialog parent,Chain chain) {
		super(parent,chain);
	}
	
	@Override
	public String getName(){
		return Keys.Renombrar;
	}
	
	@Override
	public String getToolTipMsg() {
		return Keys.Renombrar_repositorio;
	}

	@Override
	public KeyStroke getKeyStroke() {
		return RepositoryKeyStrokes.RENAME_REPOSITORY;
	}
		
	@Override
	public void action() {
		
		Repository aedb = dialog.getSelectedAbstractEventDataBase();
		if(aedb == null){
			return;
		}
		
		String oldName = aedb.getAlias();
		String msg = Keys.Nombre_del_repositorio;
		String ttl=Keys.Ingrese_nombre_del_repositorio;
		int type = JOptionPane.PLAIN_MESSAGE;
		String newName = (String) JOptionPane.showInputDialog(dialog,msg,ttl, type, null, null, oldName);
		
		// Cancel returns null and an empty entry is ignored; in both cases nothing changes.
		if(newName != null && !newName.isEmpty()){
			
			
			// Intentamos mover la carpeta con archivos originales al nuevo
			// nombre
			try{
				File dir = chain.getWorkspace().getProject().getDirectory();
				File sourcesDir = new File(dir,"repositories_sources");
				File srcDir = new File(sourcesDir,oldName);
				File destDir = new File(sourcesDir,newName);
				// If the user keeps the old name, copyDirectory rejects identical source and
				// destination by throwing, so the folder is not deleted. A missing source folder
				// also throws and only gets logged.
				FileUtils.copyDirectory(srcDir, destDir);
				FileUtils.deleteQuietly(srcDir);
				
			}catch(Exception ex){
				LOG.error("Error al mover archivos originales del repositorio",ex);
			}
			
			// The alias changes even when the folder move failed, leaving the original files under
			// the old name.
			aedb.setAlias(newName);
			
			dialog.update();
		}
	}
}
