package cl.cgs.rmesdata.transform.core.manager.production;

import cl.cgs.rmesdata.transform.core.manager.RMDPropertiesManager;

/**
 * Propiedades de produccion de cada fuente (tablas y campos de tonelaje).
 */
public class ProductionPropertiesManager extends RMDPropertiesManager {

	public static String getValue(int source, String key) {
		// This reads production_<source>.properties, which has its own cache entry separate from
		// the other groups.
		return getValue("production", source, key);
	}
}
