package cl.cgs.rmesdata.transform.core.manager.performance;

import cl.cgs.rmesdata.transform.core.manager.RMDPropertiesManager;

/**
 * Propiedades de rendimiento (performance) de cada fuente.
 */
public class PerformancePropertiesManager extends RMDPropertiesManager {

	public static String getValue(int source, String key) {
		return getValue("performance", source, key);
	}

	/**
	 * Si la instalacion trabaja con rendimientos (propiedad general HAS_PERFORMANCE).
	 */
	public static boolean hasPerformance() {
		// This reads the general rmd properties for source 0. A missing value, or any text other
		// than "true" (any case), gives false.
		return Boolean.parseBoolean(RMDPropertiesManager.getValue(0, "HAS_PERFORMANCE"));
	}
}
