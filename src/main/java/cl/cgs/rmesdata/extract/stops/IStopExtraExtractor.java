package cl.cgs.rmesdata.extract.stops;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;

import java.util.List;
import java.util.Map;

/**
 * Extractor que completa detenciones ya leidas con datos de otra fuente (avisos, ordenes...).
 */
public interface IStopExtraExtractor extends IStopExtractor {

	/**
	 * The source the extra data is read from.
	 */
	ISource getSource();

	/**
	 * Later reads use the new source.
	 */
	void setSource(ISource source);

	/**
	 * Escribe las detenciones leidas a un archivo CSV.
	 */
	void generateCSV();

	/**
	 * Lee de la fuente los datos que corresponden a las detenciones dadas.
	 *
	 * @return mensaje del resultado (null si no hay nada que informar)
	 */
	String extractData(Map<String, List<IRMDStop>> rDataMap) throws Exception;

	/**
	 * Copia lo leido a las detenciones, segun los campos minimos pedidos.
	 *
	 * @return resultados de la actualizacion (segun el extractor)
	 */
	Object[] updateData(List<Boolean> minFields);
}
