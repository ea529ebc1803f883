package cl.cgs.rmesdata.extract.performance;

import cl.cgs.rmesdata.transform.core.data.performance.IRMDPerformance;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Lee de una fuente los rendimientos de los equipos en un intervalo.
 */
public interface IPerformanceExtractor {

	/**
	 * Reads the performance records of the interval from start to end. getData returns them once
	 * this has run.
	 */
	void extractData(Date start, Date end) throws SQLException, NoMappingException, FieldSourceException;

	/**
	 * Rendimientos leidos, por equipo (nick).
	 */
	Map<String, List<IRMDPerformance>> getData();
}
