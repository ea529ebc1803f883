package cl.cgs.rmesdata.extract.novelty;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSource;
import cl.cgs.rmesdata.datasource.warehouse.novelty.WarehouseNoveltyBasicExtractor;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;

/**
 * Extractor de novedades de cada fuente; null para una fuente que no entrega novedades.
 */
public class NoveltyExtractorFactory {

	private NoveltyExtractorFactory() {
	}

	/**
	 * Only a WarehouseSource gets an extractor, built with the configured subsystems. Any other
	 * source, including null, gives null, and callers must check for it.
	 */
	public static INoveltyExtractor create(ISource source, RMDConfiguration configuration) {
		if (source instanceof WarehouseSource) {
			return new WarehouseNoveltyBasicExtractor(source, configuration.getSubsystems());
		}
		return null;
	}
}
