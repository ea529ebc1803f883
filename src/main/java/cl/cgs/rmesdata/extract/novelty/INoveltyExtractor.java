package cl.cgs.rmesdata.extract.novelty;

import cl.cgs.rmesdata.transform.core.data.novelty.IRMDNovelty;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Lee de una fuente las novedades de los equipos en un intervalo.
 */
public interface INoveltyExtractor {

	/**
	 * Reads the novelties of the interval from start to end. getData returns them once this has
	 * run.
	 */
	void extractData(Date start, Date end) throws SQLException, NoMappingException, FieldSourceException;

	/**
	 * Novedades leidas, por equipo (nick).
	 */
	Map<String, List<IRMDNovelty>> getData();
}
