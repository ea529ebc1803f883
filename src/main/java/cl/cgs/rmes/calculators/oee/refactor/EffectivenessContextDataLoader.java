package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.calculators.oee.OeeFailureMode;
import cl.cgs.rmes.calculators.oee.OeeFailureModeCatalog;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.StorageLoaderAbstract;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashSet;

/**
 * Guarda y lee los datos de efectividad de un proyecto en oee/oee.odb de su carpeta; sin archivo
 * entrega los datos por defecto.
 */
public class EffectivenessContextDataLoader extends StorageLoaderAbstract {

	private final Configuration conf;

	public EffectivenessContextDataLoader() {
		this(Configuration.getInstance());
	}

	public EffectivenessContextDataLoader(Configuration conf) {
		this.conf = conf;
	}

	@Override
	public String getDir() {
		return "oee";
	}

	@Override
	public String getPrefix() {
		return "oee";
	}

	@Override
	public ODBPersistent createDefault() {
		// Used when the project has no stored file; OEE and FPN are built from conf.
		return new EffectivenessContextData(conf);
	}

	/**
	 * Any new persisted type that does not implement EffectivenessPersistent must be listed here,
	 * as the failure-mode classes are.
	 */
	@Override
	public HashSet<Class> getAllowedClasses() {
		HashSet<Class> classes = new HashSet<>();
		classes.add(EffectivenessPersistent.class);
		classes.add(OeeFailureModeCatalog.class);
		classes.add(OeeFailureMode.class);
		return classes;
	}

	/**
	 * Los datos de la cadena; si no se pueden leer, los datos por defecto.
	 */
	public EffectivenessContextData loadData(Chain chain) {
		try {
			return (EffectivenessContextData) load(chain);
		} catch (StorageManagerException ex) {
			// A read failure returns the same default data as a project with no file; unlike
			// EffectivenessContext.load, nothing is thrown.
			return (EffectivenessContextData) createDefault();
		}
	}
}
