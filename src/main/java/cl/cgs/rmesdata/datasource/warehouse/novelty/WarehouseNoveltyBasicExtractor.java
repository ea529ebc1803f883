/*
 * Reads novelties for the configured equipment from the warehouse table, whose schema and table
 * names come from the novelty properties of source 13, with dbo inserted for SQL Server.
 * extractData adds the rows of a time window to a per-equipment map and skips ids already read by
 * earlier calls, so repeated or overlapping windows accumulate without duplicates.
 * extractDataToExport and extractDataToTuples instead read every validated row, the latter only
 * the active ones, and turn each into a tuple keyed by its nick. All reads share one JDBCQuery
 * built on the source connection at construction, and each read closes it when done.
 */
package cl.cgs.rmesdata.datasource.warehouse.novelty;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmesdata.datasource.base.query.jdbc.JDBCQuery;
import cl.cgs.rmesdata.datasource.base.query.jdbc.JDBCQueryBuilder;
import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.pisystem.stops.PITimeZoneConverter;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSourceSQLServer;
import cl.cgs.rmesdata.extract.novelty.INoveltyExtractor;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.novelty.IRMDNovelty;
import cl.cgs.rmesdata.transform.core.data.novelty.RMDNovelty;
import cl.cgs.rmesdata.transform.core.manager.novelty.NoveltyPropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lee del almacen de RMESdata las novedades de los equipos configurados (tabla TABLE_NAME de las
 * propiedades de novedades de la fuente 13).
 */
public class WarehouseNoveltyBasicExtractor implements INoveltyExtractor {

	private static final PluginLogger log = PluginServices.getLogger(WarehouseNoveltyBasicExtractor.class);

	/**
	 * Source code passed to NoveltyPropertiesManager to look up the warehouse schema and table
	 * names.
	 */
	public static final int WAREHOUSE_SOURCE = 13;

	/**
	 * Column list shared by every SELECT here; load reads each of these by name, so dropping one
	 * from this list makes load fail on that column.
	 */
	private static final String COLUMNS = "id, validar, codigo_novedad, fecha_hora_inicio, codigo_equipo, costo, "
			+ "tipo, sintoma, modo, causa, orden, aviso, enviar_aviso, usuario_ultima_mod, fecha_ultima_mod, "
			+ "comentario, activa";

	private final ISource source;
	private final List<RMDSubsystem> subsystems;
	private final JDBCQuery query;
	/**
	 * Accumulates across extractData calls; nothing in this class clears it.
	 */
	private Map<String, List<IRMDNovelty>> data = new HashMap<>();
	private List<IRMDNovelty> dataToExport = new ArrayList<>();
	/**
	 * Ids of rows already put into data, checked before each add.
	 */
	private final List<Integer> importedIndexes = new ArrayList<>();

	public WarehouseNoveltyBasicExtractor(ISource source, List<RMDSubsystem> subsystems) {
		this.source = source;
		this.subsystems = subsystems;
		// The source is cast to AJDBCSource, so any other ISource fails with ClassCastException
		// here.
		this.query = new JDBCQuery(((AJDBCSource) source).getConnection());
	}

	private String getTable() {
		String schema = NoveltyPropertiesManager.getValue(WAREHOUSE_SOURCE, "SCHEMA_NAME");
		String table = NoveltyPropertiesManager.getValue(WAREHOUSE_SOURCE, "TABLE_NAME");
		// SQL Server tables sit under dbo, so schema S and table T become S.dbo.T; other engines
		// give S.T.
		if (source instanceof WarehouseSourceSQLServer) {
			table = "dbo." + table;
		}
		return schema + "." + table;
	}

	private String getTagFilter() {
		// Limits rows to the equipment of the configured subsystems, using the set literal built
		// by JDBCQueryBuilder with index 0.
		return "codigo_equipo IN " + JDBCQueryBuilder.getSetTagValues(0, subsystems);
	}

	/**
	 * Novedades de [start, end), salvo las ya leidas.
	 */
	@Override
	public void extractData(Date start, Date end) throws SQLException, NoMappingException, FieldSourceException {
		String sql = "SELECT " + COLUMNS + " FROM " + getTable() + " WHERE " + getTagFilter()
				+ " AND fecha_hora_inicio >= ? AND fecha_hora_inicio < ? ORDER BY fecha_hora_inicio, codigo_equipo";
		log.debug("QUERY [" + sql + "]");
		query.initQuery(sql);
		// The bounds are shifted to server time before binding, and load shifts each start back,
		// so the half-open window is compared in the clock the rows are stored in.
		try (ResultSet rs = query.executeQuery(sql, PITimeZoneConverter.convertToServer(start),
				PITimeZoneConverter.convertToServer(end))) {
			while (rs.next()) {
				IRMDNovelty novelty = load(rs);
				// A row whose id was read before is dropped, even if its fields have changed
				// since.
				if (!importedIndexes.contains(novelty.getId())) {
					data.computeIfAbsent(novelty.getCodigoEquipo(), k -> new ArrayList<>()).add(novelty);
					importedIndexes.add(novelty.getId());
				}
			}
		} finally {
			query.close();
		}
	}

	/**
	 * Novedades validadas, para exportar.
	 */
	public void extractDataToExport() throws SQLException, NoMappingException, FieldSourceException {
		// Replaces the previous export list instead of appending to it; active and inactive rows
		// are both kept.
		dataToExport = readValidated(false);
	}

	/**
	 * Tuplas de las novedades validadas y activas, por equipo; las que no cumplen los campos
	 * minimos no entran.
	 */
	public Map<String, List<Tuple>> extractDataToTuples() throws SQLException, NoMappingException,
			FieldSourceException {
		Map<String, List<Tuple>> tupleMap = new HashMap<>();
		for (IRMDNovelty novelty : readValidated(true)) {
			try {
				// A null tuple or an exception, such as missing required fields, skips just that
				// novelty; the exception is logged as a warning so the remaining rows are still
				// converted.
				Tuple tuple = novelty.convertToTuple(null);
				if (tuple != null) {
					// Grouped by the tuple's nick rather than by codigo_equipo.
					tupleMap.computeIfAbsent(tuple.getNickTuple(), k -> new ArrayList<>()).add(tuple);
				}
			} catch (Exception ex) {
				log.warn("Novedad " + novelty.getCodigoNovedad() + " sin " + ex.getMessage());
			}
		}
		return tupleMap;
	}

	private List<IRMDNovelty> readValidated(boolean onlyActive) throws SQLException, NoMappingException {
		// There is no date window: each call reads all validated rows of the configured equipment.
		String sql = "SELECT " + COLUMNS + " FROM " + getTable() + " WHERE " + getTagFilter() + " AND validar = 1"
				+ (onlyActive ? " AND activa = 1" : "") + " ORDER BY fecha_hora_inicio, codigo_equipo";
		log.debug("QUERY [" + sql + "]");
		List<IRMDNovelty> list = new ArrayList<>();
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

	private IRMDNovelty load(ResultSet rs) throws SQLException {
		RMDNovelty novelty = new RMDNovelty(rs.getString("codigo_equipo"));
		novelty.setId(rs.getInt("id"));
		novelty.setValidada(rs.getBoolean("validar"));
		novelty.setFechaInicio(PITimeZoneConverter.convertToReal(rs.getTimestamp("fecha_hora_inicio")));
		String codigo = rs.getString("codigo_novedad");
		// When the stored code is null, the novelty generates one, so every loaded novelty has a
		// code.
		if (codigo != null) {
			novelty.setCodigoNovedad(codigo);
		} else {
			novelty.generarCodigoNovedad();
		}
		// getDouble and getBoolean return 0 and false for SQL NULL, so a missing cost reads as
		// zero and missing flags read as false.
		novelty.setCosto(rs.getDouble("costo"));
		String value;
		// Text codes are trimmed; a null column leaves that field unset.
		if ((value = rs.getString("tipo")) != null) {
			novelty.setTipo(value.trim());
		}
		if ((value = rs.getString("sintoma")) != null) {
			novelty.setSintoma(value.trim());
		}
		if ((value = rs.getString("modo")) != null) {
			novelty.setModo(value.trim());
		}
		if ((value = rs.getString("causa")) != null) {
			novelty.setCausa(value.trim());
		}
		if ((value = rs.getString("orden")) != null) {
			novelty.setOrden(value.trim());
		}
		if ((value = rs.getString("aviso")) != null) {
			novelty.setAviso(value.trim());
		}
		novelty.setEnviarAviso(rs.getBoolean("enviar_aviso"));
		novelty.setUsuarioUltimaMod(rs.getString("usuario_ultima_mod"));
		novelty.setFechaUltimaMod(rs.getTimestamp("fecha_ultima_mod"));
		value = rs.getString("comentario");
		// A null comment is stored as an empty string.
		novelty.setComentario(value != null ? value : "");
		novelty.setActiva(rs.getBoolean("activa"));
		// Marks the novelty as already stored in the warehouse.
		novelty.setRegistrada(true);
		return novelty;
	}

	@Override
	public Map<String, List<IRMDNovelty>> getData() {
		return data;
	}

	public List<IRMDNovelty> getDataToExport() {
		return dataToExport;
	}

	/**
	 * Ids (en el almacen) de las novedades ya leidas; lista viva.
	 */
	public List<Integer> getImportedIndexes() {
		// Returns the internal list itself, so changes made by the caller alter which ids
		// extractData skips.
		return importedIndexes;
	}
}
