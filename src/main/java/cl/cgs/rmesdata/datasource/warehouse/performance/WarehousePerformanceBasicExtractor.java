/*
 * Reads performance records for the configured equipment from the warehouse table named in the
 * performance properties of source 13, with dbo inserted for SQL Server. extractData collects, per
 * equipment, the records that overlap a time window, including records with no end, and skips ids
 * read by earlier calls so that calls accumulate without duplicates. extractDataToExport reads all
 * validated rows, and extractDataToTuples reads the validated active rows and turns them into
 * tuples grouped by nick. All reads share one JDBCQuery built on the source connection at
 * construction and close it after each result set.
 */
package cl.cgs.rmesdata.datasource.warehouse.performance;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmesdata.datasource.base.query.jdbc.JDBCQuery;
import cl.cgs.rmesdata.datasource.base.query.jdbc.JDBCQueryBuilder;
import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.pisystem.stops.PITimeZoneConverter;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSourceSQLServer;
import cl.cgs.rmesdata.extract.performance.IPerformanceExtractor;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.performance.IRMDPerformance;
import cl.cgs.rmesdata.transform.core.data.performance.RMDPerformance;
import cl.cgs.rmesdata.transform.core.manager.performance.PerformancePropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.exception.RMESMinFieldsException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lee del almacen de RMESdata los rendimientos de los equipos configurados (tabla TABLE_NAME de
 * las propiedades de rendimiento de la fuente 13).
 */
public class WarehousePerformanceBasicExtractor implements IPerformanceExtractor {

	private static final PluginLogger log = PluginServices.getLogger(WarehousePerformanceBasicExtractor.class);

	/**
	 * Source code used to look up the warehouse schema and table names in
	 * PerformancePropertiesManager.
	 */
	public static final int WAREHOUSE_SOURCE = 13;

	/**
	 * Every SELECT uses this list, and load reads these columns by name.
	 */
	private static final String COLUMNS = "id, validar, codigo_rendimiento, fecha_hora_inicio, fecha_hora_termino, "
			+ "codigo_equipo, produccion, tipo, comentario, usuario_ultima_mod, fecha_ultima_mod, activa";

	private final ISource source;
	private final List<RMDSubsystem> subsystems;
	private final JDBCQuery query;
	/**
	 * Grows with each extractData call; this class never clears it.
	 */
	private Map<String, List<IRMDPerformance>> data = new HashMap<>();
	private List<IRMDPerformance> dataToExport = new ArrayList<>();
	/**
	 * Ids already added to data, used to skip rows seen in earlier windows.
	 */
	private final List<Integer> importedIndexes = new ArrayList<>();

	public WarehousePerformanceBasicExtractor(ISource source, List<RMDSubsystem> subsystems) {
		this.source = source;
		this.subsystems = subsystems;
		// Requires an AJDBCSource; any other ISource throws ClassCastException on this cast.
		this.query = new JDBCQuery(((AJDBCSource) source).getConnection());
	}

	private String getTable() {
		String schema = PerformancePropertiesManager.getValue(WAREHOUSE_SOURCE, "SCHEMA_NAME");
		String table = PerformancePropertiesManager.getValue(WAREHOUSE_SOURCE, "TABLE_NAME");
		// With SQL Server, schema S and table T become S.dbo.T; otherwise S.T.
		if (source instanceof WarehouseSourceSQLServer) {
			table = "dbo." + table;
		}
		return schema + "." + table;
	}

	private String getTagFilter() {
		return "codigo_equipo IN " + JDBCQueryBuilder.getSetTagValues(0, subsystems);
	}

	/**
	 * Rendimientos que se cruzan con [start, end), salvo los ya leidos.
	 */
	@Override
	public void extractData(Date start, Date end) throws SQLException, NoMappingException, FieldSourceException {
		// A row overlaps [start, end) when it starts before end and either ends after start or has
		// no end. For a 09:00–12:00 window, a row from 08:00 to 10:00 matches, a row from 07:00
		// with no end matches, and a row ending exactly at 09:00 does not.
		String sql = "SELECT " + COLUMNS + " FROM " + getTable() + " WHERE " + getTagFilter()
				+ " AND fecha_hora_inicio < ? AND (fecha_hora_termino > ? OR fecha_hora_termino IS NULL)"
				+ " ORDER BY fecha_hora_inicio, codigo_equipo";
		log.debug("QUERY [" + sql + "]");
		query.initQuery(sql);
		// The arguments follow the placeholder order, so end is bound first and start second, both
		// shifted to server time.
		try (ResultSet rs = query.executeQuery(sql, PITimeZoneConverter.convertToServer(end),
				PITimeZoneConverter.convertToServer(start))) {
			while (rs.next()) {
				IRMDPerformance performance = load(rs);
				// A row read earlier is skipped even if it has been edited since.
				if (!importedIndexes.contains(performance.getId())) {
					data.computeIfAbsent(performance.getCodigoEquipo(), k -> new ArrayList<>()).add(performance);
					importedIndexes.add(performance.getId());
				}
			}
		} finally {
			query.close();
		}
	}

	/**
	 * Rendimientos validados, para exportar.
	 */
	public void extractDataToExport() throws SQLException, NoMappingException, FieldSourceException {
		// Rebuilds the export list from scratch on each call, with active and inactive validated
		// rows alike.
		dataToExport = new ArrayList<>();
		for (IRMDPerformance performance : readValidated(false)) {
			dataToExport.add(performance);
		}
	}

	/**
	 * Tuplas de los rendimientos validados y activos, por equipo.
	 */
	public Map<String, List<Tuple>> extractDataToTuples() throws SQLException, NoMappingException,
			FieldSourceException {
		Map<String, List<Tuple>> tupleMap = new HashMap<>();
		for (IRMDPerformance performance : readValidated(true)) {
			try {
				// RMESMinFieldsException for missing required fields only skips that record with a
				// warning; any other exception ends the loop and reaches the caller.
				Tuple tuple = performance.convertToTuple();
				tupleMap.computeIfAbsent(tuple.getNickTuple(), k -> new ArrayList<>()).add(tuple);
			} catch (RMESMinFieldsException ex) {
				log.warn("Rendimiento " + performance.getCodigoRendimiento() + " sin " + ex.getMessage());
			}
		}
		return tupleMap;
	}

	private List<IRMDPerformance> readValidated(boolean onlyActive) throws SQLException, NoMappingException {
		// No date bounds: all validated rows of the configured equipment are read each time.
		String sql = "SELECT " + COLUMNS + " FROM " + getTable() + " WHERE " + getTagFilter() + " AND validar = 1"
				+ (onlyActive ? " AND activa = 1" : "") + " ORDER BY fecha_hora_inicio, codigo_equipo";
		log.debug("QUERY [" + sql + "]");
		List<IRMDPerformance> list = new ArrayList<>();
		query.initQuery(sql);
		try (ResultSet rs = query.executeQuery(sql)) {
			while (rs.next()) {
				list.add(load(rs));
			}
		} finally {
			query.close();
		}
		return list;
	}

	private IRMDPerformance load(ResultSet rs) throws SQLException {
		RMDPerformance performance = new RMDPerformance(rs.getString("codigo_equipo"));
		performance.setId(rs.getInt("id"));
		performance.setCodigoRendimiento(rs.getString("codigo_rendimiento"));
		// Stored times are converted back from server time, mirroring the conversion applied to
		// the query bounds.
		performance.setFechaInicio(PITimeZoneConverter.convertToReal(rs.getTimestamp("fecha_hora_inicio")));
		Date termino = rs.getTimestamp("fecha_hora_termino");
		// A null end time marks the record as open and leaves its end date unset.
		if (termino != null) {
			performance.setFechaTermino(PITimeZoneConverter.convertToReal(termino));
		} else {
			performance.setAbierta(true);
		}
		// SQL NULL production reads as 0, and NULL flags below read as false.
		performance.setProduccion(rs.getDouble("produccion"));
		String tipo = rs.getString("tipo");
		if (tipo != null) {
			performance.setTipo(tipo.trim());
		}
		String comentario = rs.getString("comentario");
		// A null comment becomes an empty string, while a null tipo leaves that field unset.
		performance.setComentario(comentario != null ? comentario : "");
		performance.setUsuarioUltimaMod(rs.getString("usuario_ultima_mod"));
		performance.setFechaUltimaMod(rs.getTimestamp("fecha_ultima_mod"));
		performance.setValidada(rs.getBoolean("validar"));
		performance.setActiva(rs.getBoolean("activa"));
		// Marks the record as already stored in the warehouse.
		performance.setRegistrada(true);
		// Runs after every other field is set, and only when the stored code was null.
		if (performance.getCodigoRendimiento() == null) {
			performance.generarCodigoRendimiento();
		}
		return performance;
	}

	@Override
	public Map<String, List<IRMDPerformance>> getData() {
		return data;
	}

	public List<IRMDPerformance> getDataToExport() {
		return dataToExport;
	}

	/**
	 * Ids (en el almacen) de los rendimientos ya leidos; lista viva.
	 */
	public List<Integer> getImportedIndexes() {
		// Returns the live internal list; edits by the caller change what extractData skips.
		return importedIndexes;
	}
}
