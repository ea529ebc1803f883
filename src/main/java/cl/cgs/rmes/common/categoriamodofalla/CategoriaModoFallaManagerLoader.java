/*
 * Ties the category manager to storage under the directory and prefix "categoriamodofalla", lists
 * only the marker interface as an allowed class, and wraps load and save so neither throws.
 */
package cl.cgs.rmes.common.categoriamodofalla;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.storage.StorageLoaderAbstract;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashSet;

public class CategoriaModoFallaManagerLoader
	extends StorageLoaderAbstract{
	@Override
	public String getDir() {
		return "categoriamodofalla";
	}
	@Override
	public String getPrefix() {
		return "categoriamodofalla";
	}
	@Override
	public ODBPersistent createDefault() {
		return new CategoriaModoFallaManager();
	}
	@Override
	public HashSet<Class> getAllowedClasses() {
		HashSet<Class> classes = new HashSet<>();
		classes.add(CategoriaModoFallaPersistent.class);
		return classes;
	}
	
	/**
	 * Any storage failure yields a new empty manager instead of an exception.
	 */
	public CategoriaModoFallaManager loadManager(Chain chain) {
		try {
			return (CategoriaModoFallaManager)load(chain);
		} catch (StorageManagerException e) {
			return (CategoriaModoFallaManager)createDefault();
		}
	}
	/**
	 * A failure is only printed; the method returns normally and the caller is not told.
	 */
	public void saveManager(Chain chain, CategoriaModoFallaManager manager) {
		try {
			save(chain, manager);
		} catch (StorageManagerException e) {
			e.printStackTrace();
		}
	}
	
}
