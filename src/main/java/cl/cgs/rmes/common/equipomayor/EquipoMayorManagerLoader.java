package cl.cgs.rmes.common.equipomayor;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageLoaderAbstract;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashSet;

/**
 * Stores the major-equipment manager under the "equipomayor" directory and prefix.
 */
public class EquipoMayorManagerLoader
	extends StorageLoaderAbstract{

	@Override
	public String getDir() {
		return "equipomayor";
	}
	
	@Override
	public String getPrefix() {
		return "equipomayor";
	}
	
	@Override
	public ODBPersistent createDefault() {
		return new EquipoMayorManager();
	}
	
	@Override
	public HashSet<Class> getAllowedClasses() {
		HashSet<Class> classes = new HashSet<>();
		classes.add(EquipoMayorPersistent.class);
		return classes;
	}
	
	/**
	 * A loaded manager is initialised against the chain; the default returned on failure is
	 * initialised as well.
	 */
	public EquipoMayorManager loadManager(Chain chain) {
		try {
			EquipoMayorManager manager = (EquipoMayorManager)load(chain);
			manager.init(chain);
			return manager;
		} catch (StorageManagerException e) {
			e.printStackTrace();
			EquipoMayorManager manager = (EquipoMayorManager)createDefault();
			manager.init(chain);
			return manager;
		}
	}
	/**
	 * A save failure is shown to the user, so the change is not taken as saved.
	 */
	public void saveManager(Chain chain, EquipoMayorManager manager) {
		try {
			save(chain, manager);
		} catch (StorageManagerException e) {
			Utilities.showException(null, e);
		}
	}
}
