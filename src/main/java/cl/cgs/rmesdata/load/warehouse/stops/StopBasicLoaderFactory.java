package cl.cgs.rmesdata.load.warehouse.stops;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSource;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;

import java.util.List;
import java.util.Map;

/**
 * Crea el cargador de detenciones del almacen.
 */
public class StopBasicLoaderFactory {

	private StopBasicLoaderFactory() {
	}

	/**
	 * @param importedIndexes ids de las detenciones que ya estan en el almacen (se actualizan)
	 * @return el cargador, o null si la fuente no es un almacen
	 */
	public static IStopLoader create(ISource source, Map<String, List<IRMDStop>> stops, List<Integer> importedIndexes) {
		// Only warehouse sources get a loader. Callers must handle null for every other kind of
		// source.
		if (source instanceof WarehouseSource) {
			return new WarehouseStopBasicLoader((WarehouseSource) source, stops, importedIndexes);
		}
		return null;
	}
}
