package cl.cgs.rmesdata.extract.performance;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSource;
import cl.cgs.rmesdata.datasource.warehouse.performance.WarehousePerformanceBasicExtractor;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;

/**
 * Extractor de rendimientos de cada fuente; null para una fuente que no entrega rendimientos.
 */
public class PerformanceExtractorFactory {

	private PerformanceExtractorFactory() {
	}

	/**
	 * Only a WarehouseSource gets an extractor, built with the configured subsystems. Any other
	 * source, including null, gives null, which callers must check for.
	 */
	public static IPerformanceExtractor create(ISource source, RMDConfiguration configuration) {
		if (source instanceof WarehouseSource) {
			return new WarehousePerformanceBasicExtractor(source, configuration.getSubsystems());
		}
		return null;
	}
}
