package cl.cgs.rmesdata.transform.core.manager.novelty;

import cl.cgs.rmesdata.transform.core.manager.RMDPropertiesManager;

/**
 * Propiedades de novedades de cada fuente.
 */
public class NoveltyPropertiesManager extends RMDPropertiesManager {

	public static String getValue(int source, String key) {
		return getValue("novelty", source, key);
	}

	/**
	 * Si la instalacion trabaja con novedades (propiedad general HAS_NOVELTY).
	 */
	public static boolean hasNovelty() {
		// This reads the general rmd properties for source 0. A missing value, or any text other
		// than "true" (any case), gives false.
		return Boolean.parseBoolean(RMDPropertiesManager.getValue(0, "HAS_NOVELTY"));
	}
}
