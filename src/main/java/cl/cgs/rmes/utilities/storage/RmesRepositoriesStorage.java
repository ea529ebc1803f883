/*
 * Saves and restores the tuples of every repository held by the workspace chain's repository
 * manager, one ".bin" file per repository inside a "repositories" subfolder of the given
 * directory. save and load walk the same repository list and build each file name the same way,
 * from the alias, so a file is found again only if the alias is unchanged between the two calls.
 */
package cl.cgs.rmes.utilities.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.storage.StorageLoader;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.File;
import java.io.IOException;

/**
 * Guarda y lee las tuplas de cada repositorio del proyecto en la carpeta "repositories", un
 * archivo por repositorio. El resto del repositorio (alias, nicks) viaja con el workspace.
 */
public class RmesRepositoriesStorage implements StorageLoader {

	public static final String DIR_REPOSITORIES = "repositories";
	private static final String EXTENSION = ".bin";

	@Override
	public void save(File dir, Workspace ws, ODBPersistent persistent) throws StorageManagerException {
		IRepositoryManager manager = ws.getChain().getRepositoryManager();
		// With no manager, save writes nothing and load returns null.
		if (manager == null) {
			return;
		}
		File reposDir = new File(dir, DIR_REPOSITORIES);
		// The folder is created only when missing, and a failed creation stops the save before any
		// repository is written.
		if (!reposDir.exists() && !reposDir.mkdirs()) {
			throw new StorageManagerException("Error al crear directorio: " + reposDir.getAbsolutePath());
		}
		for (IRepository repository : manager.getRepositories()) {
			File file = new File(reposDir, repository.getAlias() + EXTENSION);
			try {
				repository.persistOnFile(file);
			} catch (IOException ex) {
				// The first failure ends the loop, so repositories handled earlier stay written
				// while later ones are not saved.
				throw new StorageManagerException("Error al guardar repositorio: " + file.getAbsolutePath(), ex);
			}
		}
	}

	@Override
	public ODBPersistent load(File dir, Workspace ws) throws StorageManagerException {
		IRepositoryManager manager = ws.getChain().getRepositoryManager();
		if (manager == null) {
			return null;
		}
		// The folder is not checked here; what happens with a missing file depends on
		// restoreFromFile.
		File reposDir = new File(dir, DIR_REPOSITORIES);
		for (IRepository repository : manager.getRepositories()) {
			File file = new File(reposDir, repository.getAlias() + EXTENSION);
			try {
				repository.restoreFromFile(file);
			} catch (IOException ex) {
				throw new StorageManagerException("Error al leer repositorio: " + file.getAbsolutePath(), ex);
			}
		}
		// The manager itself is returned as the loaded ODBPersistent.
		return manager;
	}
}
