package cl.cgs.rmesdata.extract.stops;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Extractor de una tabla de detenciones (una fila por detencion) cuyas columnas se nombran en las
 * propiedades de la fuente. Los codigos de equipo de la fuente se traducen a los nicks de RMES con
 * el mapeo de codigos; las filas de equipos sin mapeo se ignoran.
 */
public abstract class ASQLTableStopExtractor extends AJDBCStopBasicExtractor {

	protected ASQLTableStopExtractor(ISource source, List<RMDSubsystem> subsystems, Map<String, Double> filters,
			FieldSource fieldSource) {
		super(source, subsystems, filters, fieldSource);
	}

	/**
	 * Tabla con su esquema, tal como se escribe en la consulta.
	 */
	protected String getQualifiedTableName() {
		// SCHEMA_NAME and TABLE_NAME go into the SQL text exactly as configured.
		return SCHEMA_NAME + "." + TABLE_NAME;
	}

	/**
	 * Detenciones que comienzan en [inicio, termino); las fechas van como parametros.
	 */
	@Override
	public String buildQuery(String start, String end) {
		// The start and end text is ignored. Because of the two '?', extractData binds the Date
		// bounds instead. Ordering by equipment and then start gives addStop each equipment's
		// stops in start order, which grouping needs.
		return "SELECT * FROM " + getQualifiedTableName() + " WHERE " + FIELD_FECHA_INICIO + " >= ? AND "
				+ FIELD_FECHA_INICIO + " < ? ORDER BY " + FIELD_CODIGO_EQUIPO + ", " + FIELD_FECHA_INICIO;
	}

	@Override
	public void loadSourceData(ResultSet resultSet) throws SQLException {
		String sourceCode = resultSet.getString(FIELD_CODIGO_EQUIPO);
		String nick = translateCode(sourceCode);
		// Rows of equipment with no code mapping are dropped.
		if (nick == null) {
			return;
		}
		Timestamp from = resultSet.getTimestamp(FIELD_FECHA_INICIO);
		Timestamp to = resultSet.getTimestamp(FIELD_FECHA_TERMINO);
		// A row with no start date is dropped. A row with no end date becomes an open stop with
		// duration 0.
		if (from == null) {
			return;
		}
		Date start = new Date(from.getTime());
		Date end = to != null ? new Date(to.getTime()) : null;
		// Milliseconds: a stop from 08:00 to 08:30 gives 1800000.
		Long duration = end != null ? end.getTime() - start.getTime() : 0L;

		IRMDStop stop = StopModeManager.create(start, end, duration, nick);
		stop.setDuracionDetencion(duration);
		stop.setAbierta(end == null);
		stop.setTipoDetencion(text(resultSet, FIELD_TIPO));
		stop.setSintomaFalla(text(resultSet, FIELD_SINTOMA));
		stop.setModoFalla(text(resultSet, FIELD_MODO));
		stop.setCausaFalla(text(resultSet, FIELD_CAUSA));
		stop.setOrden(text(resultSet, FIELD_ORDEN));
		stop.setComentario(optional(resultSet, FIELD_COMENTARIO, ""));
		String cost = optional(resultSet, FIELD_COSTO, null);
		// Accepts a decimal comma, so " 12,5 " becomes 12.5. A missing cost is 0.0, and any other
		// non-numeric text throws NumberFormatException.
		stop.setCostoDetencion(cost != null ? Double.valueOf(cost.trim().replace(',', '.')) : 0.0);
		String stops = optional(resultSet, FIELD_DETIENE_SISTEMA, null);
		// A missing, unconfigured or empty value counts as stopping the system. Otherwise only
		// "1", or "true" in any case, does.
		stop.setDetieneSistema(stops == null || stops.trim().equals("1") || stops.trim().equalsIgnoreCase("true"));
		stop.setRegistrada(false);

		addStop(nick, stop);
	}

	private static String text(ResultSet rs, String column) throws SQLException {
		return optional(rs, column, Keys.NO_CONFIGURADO);
	}

	/**
	 * Valor de la columna; def si la columna no esta configurada o viene vacia.
	 */
	private static String optional(ResultSet rs, String column, String def) throws SQLException {
		if (column == null || column.isEmpty()) {
			return def;
		}
		String value = rs.getString(column);
		return value != null && !value.isEmpty() ? value : def;
	}
}
