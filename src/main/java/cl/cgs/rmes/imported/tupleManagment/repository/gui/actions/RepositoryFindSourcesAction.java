/*
 * Opens the selected repository's folder of original files, found under repositories_sources in
 * the project directory by the repository alias, in the desktop file browser, or warns when that
 * folder does not exist. With no selection it does nothing.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DesktopApi;
import cl.cgs.rmes.utilities.Keys;

import java.io.File;

import javax.swing.KeyStroke;

public class RepositoryFindSourcesAction extends ARepositoryAction {
	
	public RepositoryFindSourcesAction(RepositoryManagerDialog parent,Chain chain) {
		super(parent,chain);
	}
	
	@Override
	public String getName(){
		return Keys.get("Archivos_originales");
	}
	
	@Override
	public String getToolTipMsg() {
		return Keys.get("Ver_archivos_originales");
	}

	@Override
	public KeyStroke getKeyStroke() {
		return null;
	}
	
	@Override
	public void action() {
		
		Repository repo = dialog.getSelectedAbstractEventDataBase();
		if(repo == null){
			return;
		}
		try{
			File dir = dialog.getWorkspace().getProject().getDirectory();
			File dirSources = new File(dir,"repositories_sources");
			File dirRepoSources = new File(dirSources,repo.getAlias());
			// When the folder is missing, the warning is shown with no parent window.
			if(dirRepoSources.exists()){
				DesktopApi.browse(dirRepoSources.toURI());
			}else{
				Utilities.showWarn(null, "Archivos originales no encontrados");
			}
		}catch(Exception e){
			
		}
	
		
	}
}
