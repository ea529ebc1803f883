package cl.cgs.rmesdata.extract.production;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;

/**
 * Extractor de variables de produccion de cada fuente. Ninguna fuente de esta version entrega
 * variables de produccion por este camino (el tonelaje de PI se lee con
 * PITonelajeDiarioServiceExtractor), asi que siempre es null y la extraccion lo salta.
 */
public class ProductionExtractorFactory {

	private ProductionExtractorFactory() {
	}

	/**
	 * Both arguments are ignored. Callers must treat the null result as meaning the source has no
	 * production extractor.
	 */
	public static IProductionExtractor create(ISource source, RMDConfiguration configuration) {
		return null;
	}
}
