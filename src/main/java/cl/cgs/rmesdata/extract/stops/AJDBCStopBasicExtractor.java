package cl.cgs.rmesdata.extract.stops;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmesdata.datasource.base.query.jdbc.JDBCQuery;
import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;
import cl.cgs.rmes.utilities.Keys;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extractor de detenciones desde una base de datos JDBC. Cada fuente arma su consulta (buildQuery)
 * y convierte cada fila en una detencion (loadSourceData); esta clase ejecuta la consulta.
 * <p>
 * Si la consulta trae parametros (?), se le pasan el inicio y el termino del intervalo, en ese
 * orden.
 */
public abstract class AJDBCStopBasicExtractor extends AStopBasicExtractor {

	private static final PluginLogger log = PluginServices.getLogger(AJDBCStopBasicExtractor.class);

	protected final SimpleDateFormat DATETIME_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	// Nombres de tabla y columnas de la fuente, segun sus propiedades
	protected final String SCHEMA_NAME = StopPropertiesManager.getValue(getSourceCode(), "SCHEMA_NAME");
	protected final String TABLE_NAME = StopPropertiesManager.getValue(getSourceCode(), "TABLE_NAME");
	protected final String FIELD_FECHA_INICIO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_FECHA_INICIO");
	protected final String FIELD_FECHA_TERMINO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_FECHA_TERMINO");
	protected final String FIELD_CODIGO_EQUIPO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_CODIGO_EQUIPO");
	protected final String FIELD_COSTO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_COSTO");
	protected final String FIELD_TIPO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_TIPO");
	protected final String FIELD_SINTOMA = StopPropertiesManager.getValue(getSourceCode(), "FIELD_SINTOMA");
	protected final String FIELD_MODO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_MODO");
	protected final String FIELD_CAUSA = StopPropertiesManager.getValue(getSourceCode(), "FIELD_CAUSA");
	protected final String FIELD_ORDEN = StopPropertiesManager.getValue(getSourceCode(), "FIELD_ORDEN");
	protected final String FIELD_DETIENE_SISTEMA = StopPropertiesManager.getValue(getSourceCode(), "FIELD_DETIENE_SISTEMA");
	protected final String FIELD_COMENTARIO = StopPropertiesManager.getValue(getSourceCode(), "FIELD_COMENTARIO");
	protected final String FIELD_VALIDAR = StopPropertiesManager.getValue(getSourceCode(), "FIELD_VALIDAR");
	protected final String FIELD_ACTIVA = StopPropertiesManager.getValue(getSourceCode(), "FIELD_ACTIVA");

	/** Gestiona los nombres de cada columna */
	protected StopPropertiesManager properties;
	/**
	 * Set only when the source is an AJDBCSource.
	 */
	protected JDBCQuery query;


	public AJDBCStopBasicExtractor(ISource source, List<RMDSubsystem> subsystems, Map<String, Double> filters,
			FieldSource fieldSource) {
		super(source, subsystems, filters, fieldSource);
		this.properties = new StopPropertiesManager(getSourceCode());
		// For any other source an error is logged and query stays null, so only a JDBC source can
		// be read.
		if (source instanceof AJDBCSource) {
			this.query = new JDBCQuery(((AJDBCSource) source).getConnection());
		} else {
			log.error("La fuente de " + getClass().getSimpleName() + " debe ser JDBC");
		}
	}

	/**
	 * Consulta de las detenciones que comienzan entre start y end (texto con DATETIME_FORMATTER).
	 */
	public abstract String buildQuery(String start, String end) throws NoMappingException;

	/**
	 * Agrega a rDataMap la detencion de la fila actual, si pasa los filtros.
	 */
	public abstract void loadSourceData(ResultSet resultSet) throws SQLException;

	/**
	 * Consulta de la ultima fecha de termino registrada (columna fecha_hora_termino); null si la
	 * fuente no la tiene.
	 */
	public String buildQueryCloseDate() throws NoMappingException {
		// Default is no close-date query, so extractDataToExport closes open stops at the current
		// time.
		return null;
	}

	/**
	 * Consulta de las detenciones a exportar; las abiertas se cierran en closeDate. null si la
	 * fuente no exporta.
	 */
	public String buildQueryToExport(String closeDate) throws NoMappingException {
		// A null query makes extractDataToExport return with an empty list.
		return null;
	}

	/**
	 * Detencion a exportar de la fila actual.
	 */
	public IRMDStop loadSourceDataToExport(ResultSet resultSet) throws SQLException {
		// A null return skips the row.
		return null;
	}

	/**
	 * Cierra las detenciones que quedaron abiertas al termino del intervalo leido.
	 */
	public void cerrarDetencionesAbiertas(Date endTimestamp) {
		// Every stop read without an end date is marked open, and stops with an end date are left
		// unchanged. endTimestamp is not used.
		for (List<IRMDStop> stops : rDataMap.values()) {
			for (IRMDStop stop : stops) {
				if (stop.getFechaTerminoDetencion() == null) {
					stop.setAbierta(true);
				}
			}
		}
	}

	@Override
	public void extractData(Date startTimestamp, Date endTimestamp) throws SQLException, NoMappingException,
			FieldSourceException {
		// Fails before any query runs when the field list of the source is marked wrong.
		checkFieldSource();
		String sql = buildQuery(DATETIME_FORMATTER.format(startTimestamp), DATETIME_FORMATTER.format(endTimestamp));
		log.debug("QUERY [" + sql + "]");
		query.initQuery(sql);
		// A '?' anywhere in the SQL means both bounds are bound as parameters, start first and
		// then end, as Date values rather than the formatted text.
		ResultSet resultSet = sql.indexOf('?') >= 0 ? query.executeQuery(sql, startTimestamp, endTimestamp)
				: query.executeQuery(sql);
		try {
			while (resultSet.next()) {
				loadSourceData(resultSet);
			}
		} finally {
			// The result set and the query are closed even if a row fails to load. In that case no
			// stop is marked open.
			resultSet.close();
			query.close();
		}
		// Runs after every row has been read, so grouping has already set the final end of each
		// stop.
		cerrarDetencionesAbiertas(endTimestamp);
	}

	/**
	 * Lee las detenciones a exportar (ver buildQueryToExport).
	 */
	public void extractDataToExport() throws SQLException, NoMappingException, FieldSourceException {
		checkFieldSource();
		// Reset on each call, so an earlier export is dropped even when this call returns early.
		dataToExport = new ArrayList<>();
		// The close date is the current time unless the close-date query finds a date.
		String closeDate = DATETIME_FORMATTER.format(new Date());
		String closeSql = buildQueryCloseDate();
		if (closeSql != null) {
			query.initQuery(closeSql);
			try (ResultSet rs = query.executeQuery(closeSql)) {
				// Only the first row is read. A null end date keeps the current time.
				if (rs.next() && rs.getTimestamp("fecha_hora_termino") != null) {
					closeDate = DATETIME_FORMATTER.format(rs.getTimestamp("fecha_hora_termino"));
				}
			} finally {
				query.close();
			}
		}
		String sql = buildQueryToExport(closeDate);
		// A source with no export query leaves dataToExport empty.
		if (sql == null) {
			return;
		}
		query.initQuery(sql);
		try (ResultSet rs = query.executeQuery(sql)) {
			while (rs.next()) {
				IRMDStop stop = loadSourceDataToExport(rs);
				if (stop != null) {
					dataToExport.add(stop);
				}
			}
		} finally {
			query.close();
		}
	}
}
