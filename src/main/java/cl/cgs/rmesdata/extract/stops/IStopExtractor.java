package cl.cgs.rmesdata.extract.stops;

import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Extrae las detenciones de una fuente de datos, por codigo de equipo.
 */
public interface IStopExtractor {

	/**
	 * Numero de la fuente (indice de sus propiedades y de su lista de campos).
	 */
	int getSourceCode();

	/**
	 * Lee las detenciones que comienzan en el intervalo.
	 */
	void extractData(Date startTimestamp, Date endTimestamp) throws SQLException, NoMappingException, FieldSourceException;

	/**
	 * Detenciones leidas, por codigo de equipo.
	 */
	Map<String, List<IRMDStop>> getData();

	/**
	 * Replaces the map of read stops. The extractors in this package keep the given map as it is
	 * and do not copy it, so getData returns that same map.
	 */
	void setData(Map<String, List<IRMDStop>> rDataMap);

	/**
	 * Detenciones leidas que no se muestran (historial), por codigo de equipo.
	 */
	Map<String, List<IRMDStop>> getHiddenData();

	/**
	 * Detenciones para exportar a otra fuente.
	 */
	List<IRMDStop> getDataToExport();
}
