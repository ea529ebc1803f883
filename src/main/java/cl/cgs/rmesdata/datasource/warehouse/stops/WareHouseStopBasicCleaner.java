/*
 * Deletes the unvalidated stops of the configured equipment whose start falls in [start, end) from
 * the warehouse stop table of source 13, leaving validated rows in place. The schema and table
 * come from the static property lookup, while the start, validation and equipment column names are
 * resolved through the StopPropertiesManager instance from stop mode keys. Each step is checked
 * before the SQL is built: connection, then table mapping, then column mapping.
 */
package cl.cgs.rmesdata.datasource.warehouse.stops;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmesdata.datasource.base.query.jdbc.JDBCQueryBuilder;
import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.pisystem.stops.PITimeZoneConverter;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSourceSQLServer;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

/**
 * Limpia el almacen antes de una extraccion: borra las detenciones de los equipos configurados
 * que comienzan en el intervalo y no estan validadas, para que la extraccion las vuelva a cargar.
 * Las validadas no se tocan.
 */
public class WareHouseStopBasicCleaner {

	private static final PluginLogger log = PluginServices.getLogger(WareHouseStopBasicCleaner.class);

	private static final int WAREHOUSE_SOURCE = 13;

	private final ISource source;
	private final List<RMDSubsystem> subsystems;
	/**
	 * Instance keyed by the warehouse source, used to map stop mode indexes to column names.
	 */
	private final StopPropertiesManager properties = new StopPropertiesManager(WAREHOUSE_SOURCE);

	public WareHouseStopBasicCleaner(ISource source, List<RMDSubsystem> subsystems) {
		this.source = source;
		this.subsystems = subsystems;
	}

	/**
	 * @return cantidad de detenciones borradas
	 */
	public int cleanData(Date start, Date end) throws FieldSourceException, NoMappingException, SQLException {
		// Without a JDBC connection it fails before any SQL is built, throwing SQLException rather
		// than dereferencing null.
		if (!(source instanceof AJDBCSource) || ((AJDBCSource) source).getConnection() == null) {
			throw new SQLException("Almacen sin conexion");
		}
		String schema = StopPropertiesManager.getValue(WAREHOUSE_SOURCE, "SCHEMA_NAME");
		String table = StopPropertiesManager.getValue(WAREHOUSE_SOURCE, "TABLE_NAME");
		// A missing table mapping is reported as NoMappingException, and missing column mappings
		// below as FieldSourceException.
		if (schema == null || table == null) {
			throw new NoMappingException("Almacen sin tabla de detenciones");
		}
		if (source instanceof WarehouseSourceSQLServer) {
			// SQL Server tables are addressed as schema.dbo.table.
			table = "dbo." + table;
		}
		String fieldStart = properties.getFieldName(StopModeManager.getIndexFromKey("Fecha Inicio Parada"));
		String fieldValid = properties.getFieldName(StopModeManager.getIndexFromKey("Validar"));
		String fieldTag = properties.getFieldName(StopModeManager.getIndexFromKey("Codigo Equipo RMES"));
		if (fieldStart == null || fieldValid == null || fieldTag == null) {
			throw new FieldSourceException("Campos del almacen sin configurar");
		}
		// Only rows whose validation flag is 0 are deleted. For a window from 00:00 to 24:00, a
		// stop starting at 23:59 is removed, but one starting at 24:00 is kept for the next
		// window.
		String sql = "DELETE FROM " + schema + "." + table + " WHERE " + fieldTag + " IN "
				+ JDBCQueryBuilder.getSetTagValues(0, subsystems) + " AND " + fieldValid + " = 0 AND " + fieldStart
				+ " >= ? AND " + fieldStart + " < ?";
		log.debug("QUERY [" + sql + "]");
		Connection connection = ((AJDBCSource) source).getConnection();
		try (PreparedStatement st = connection.prepareStatement(sql)) {
			// The bounds are moved to server time the same way the warehouse extractors move
			// theirs, so both compare the same rows.
			st.setTimestamp(1, new Timestamp(PITimeZoneConverter.convertToServer(start).getTime()));
			st.setTimestamp(2, new Timestamp(PITimeZoneConverter.convertToServer(end).getTime()));
			// Returns the driver's update count, which is 0 when nothing matched.
			int deleted = st.executeUpdate();
			log.info("Detenciones no validadas borradas del almacen: " + deleted);
			return deleted;
		}
	}
}
