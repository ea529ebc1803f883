/*
 * Writes the stops from every equipment list to the warehouse stops table. prepareData splits the
 * stops into inserts and updates, depending on whether each stop's id is in importedIndexes.
 * loadData then builds one INSERT and one UPDATE over the same fixed column list, fills each row
 * through bind, and returns the two row counts. prepareData must run first, because loadData only
 * reads the two lists it fills; without it, nothing is written. Both statements use the connection
 * of the WarehouseSource.
 */
package cl.cgs.rmesdata.load.warehouse.stops;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSource;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSourceSQLServer;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Escribe las detenciones en la tabla de detenciones del almacen: agrega las nuevas y actualiza,
 * por su id, las que ya se habian importado desde el.
 */
public class WarehouseStopBasicLoader implements IStopLoader {

	private static final PluginLogger log = PluginServices.getLogger(WarehouseStopBasicLoader.class);

	/** Numero de la fuente almacen en las propiedades de detenciones */
	private static final int WAREHOUSE_SOURCE = 13;

	/**
	 * The order of these 23 columns must match the order in which bind sets parameters 1 to 23,
	 * with the three maintenance times at 19 to 21. The UPDATE's id therefore goes at parameter
	 * 24.
	 */
	private static final String[] COLUMNS = { "codigo_detencion", "fecha_hora_inicio", "fecha_hora_termino", "duracion",
			"codigo_equipo", "costo", "destino_final", "tipo", "sintoma", "modo", "causa", "orden", "aviso",
			"enviar_aviso", "usuario_ultima_mod", "fecha_ultima_mod", "detiene_sistema", "comentario",
			"tiempo_administracion", "tiempo_logistico", "tiempo_ejecucion", "validar", "activa" };

	private final WarehouseSource warehouse;
	private final Map<String, List<IRMDStop>> stops;
	/**
	 * May be null, in which case every stop is treated as new and inserted.
	 */
	private final List<Integer> importedIndexes;
	private final List<IRMDStop> toInsert = new ArrayList<>();
	private final List<IRMDStop> toUpdate = new ArrayList<>();

	public WarehouseStopBasicLoader(WarehouseSource warehouse, Map<String, List<IRMDStop>> stops,
			List<Integer> importedIndexes) {
		this.warehouse = warehouse;
		this.stops = stops;
		this.importedIndexes = importedIndexes;
	}

	@Override
	public void prepareData() {
		// Clearing first means that calling this again rebuilds the split instead of adding the
		// same stops twice.
		toInsert.clear();
		toUpdate.clear();
		for (List<IRMDStop> list : stops.values()) {
			for (IRMDStop stop : list) {
				// The boxed id is looked up with a linear contains for each stop.
				if (importedIndexes != null && importedIndexes.contains(stop.getId())) {
					toUpdate.add(stop);
				} else {
					toInsert.add(stop);
				}
			}
		}
	}

	@Override
	public int[] loadData() throws SQLException {
		String schema = StopPropertiesManager.getValue(WAREHOUSE_SOURCE, "SCHEMA_NAME");
		String table = StopPropertiesManager.getValue(WAREHOUSE_SOURCE, "TABLE_NAME");
		// Only SQL Server sources get "dbo." between schema and table. For example, schema "rmes"
		// and table "det" give "rmes.dbo.det" there and "rmes.det" elsewhere.
		String qualified = schema + "." + (warehouse instanceof WarehouseSourceSQLServer ? "dbo." : "") + table;

		StringBuilder insert = new StringBuilder("INSERT INTO ").append(qualified).append(" (");
		StringBuilder values = new StringBuilder();
		StringBuilder update = new StringBuilder("UPDATE ").append(qualified).append(" SET ");
		// A single pass builds all three pieces, and sep keeps a comma from appearing before the
		// first column. After two columns the pieces read "(codigo_detencion, fecha_hora_inicio",
		// "?, ?" and "SET codigo_detencion = ?, fecha_hora_inicio = ?".
		for (int i = 0; i < COLUMNS.length; i++) {
			String sep = i == 0 ? "" : ", ";
			insert.append(sep).append(COLUMNS[i]);
			values.append(sep).append('?');
			update.append(sep).append(COLUMNS[i]).append(" = ?");
		}
		insert.append(") VALUES (").append(values).append(')');
		update.append(" WHERE id = ?");

		Connection conn = warehouse.getConnection();
		int inserted = 0;
		int updated = 0;
		// Inserts run before updates, each reusing one prepared statement; bind overwrites all 23
		// parameters, so no value carries over from the previous stop. An exception stops the
		// remaining rows, and no counts are returned.
		try (PreparedStatement ps = conn.prepareStatement(insert.toString())) {
			for (IRMDStop stop : toInsert) {
				bind(ps, stop);
				inserted += ps.executeUpdate();
			}
		}
		try (PreparedStatement ps = conn.prepareStatement(update.toString())) {
			for (IRMDStop stop : toUpdate) {
				bind(ps, stop);
				// Parameter 24 is the WHERE id, placed after the 23 SET values.
				ps.setInt(COLUMNS.length + 1, stop.getId());
				updated += ps.executeUpdate();
			}
		}
		log.info("Almacen: " + inserted + " detenciones agregadas, " + updated + " actualizadas");
		return new int[] { inserted, updated };
	}

	private static void bind(PreparedStatement ps, IRMDStop stop) throws SQLException {
		Long[] times = stop.getTiemposMantenimiento();
		int i = 1;
		ps.setString(i++, stop.getCodigoDetencion());
		setDate(ps, i++, stop.getFechaInicioDetencion());
		setDate(ps, i++, stop.getFechaTerminoDetencion());
		setLong(ps, i++, stop.getDuracionDetencion());
		ps.setString(i++, stop.getCodigoEquipo());
		// A null cost is stored as 0.0 rather than as SQL NULL.
		ps.setDouble(i++, stop.getCostoDetencion() != null ? stop.getCostoDetencion() : 0.0);
		ps.setString(i++, stop.getDestinoFinal());
		ps.setString(i++, stop.getTipoDetencion());
		ps.setString(i++, stop.getSintomaFalla());
		ps.setString(i++, stop.getModoFalla());
		ps.setString(i++, stop.getCausaFalla());
		ps.setString(i++, stop.getOrden());
		ps.setString(i++, stop.getAviso());
		ps.setBoolean(i++, stop.getEnviarAviso());
		ps.setString(i++, stop.getUsuarioUltimaMod());
		setDate(ps, i++, stop.getFechaUltimaMod());
		ps.setBoolean(i++, stop.getDetieneSistema());
		ps.setString(i++, stop.getComentario());
		// A missing or short times array binds the absent entries as NULL BIGINT. For example, an
		// array of length 1 sets only tiempo_administracion and leaves the other two NULL.
		for (int t = 0; t < 3; t++) {
			setLong(ps, i++, times != null && times.length > t ? times[t] : null);
		}
		ps.setBoolean(i++, stop.isValidada());
		ps.setBoolean(i, stop.isActiva());
	}

	/**
	 * A null date is bound as a typed NULL TIMESTAMP rather than passed to setTimestamp.
	 */
	private static void setDate(PreparedStatement ps, int index, Date date) throws SQLException {
		if (date != null) {
			ps.setTimestamp(index, new Timestamp(date.getTime()));
		} else {
			ps.setNull(index, Types.TIMESTAMP);
		}
	}

	/**
	 * A null Long is bound as a typed NULL BIGINT, because setLong takes a primitive and cannot
	 * receive null.
	 */
	private static void setLong(PreparedStatement ps, int index, Long value) throws SQLException {
		if (value != null) {
			ps.setLong(index, value);
		} else {
			ps.setNull(index, Types.BIGINT);
		}
	}
}
