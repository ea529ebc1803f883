/*
 * Inserts one notice row per stop into a table of the SQL database behind the loader's JDBC
 * source, using the stop code as the notice number. The schema and table names are read from
 * StopPropertiesManager under property group 6 on every call, so a change to those properties
 * takes effect with the next stop sent.
 */
package cl.cgs.rmesdata.load.sap;

import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

/**
 * Crea los avisos en la tabla de avisos de la base SQL de SAP (modo Innowera de la fuente SAP); el
 * numero de aviso es el codigo de la detencion.
 */
public class SAPSQLBasicLoader extends ASAPLoader {

	public SAPSQLBasicLoader(ISource source, Map<String, List<IRMDStop>> stopsMap, FieldSource fieldSource) {
		super(source, stopsMap, fieldSource);
	}

	@Override
	protected String send(IRMDStop stop) throws Exception {
		String schema = StopPropertiesManager.getValue(6, "SCHEMA_NAME");
		String table = StopPropertiesManager.getValue(6, "NOTICE_TABLE_NAME");
		String sql = "INSERT INTO " + schema + "." + table
				+ " (aviso, equipo, fecha_inicio, fecha_termino, tipo, comentario) VALUES (?, ?, ?, ?, ?, ?)";
		// The cast requires the source given to the constructor to be an AJDBCSource; any other
		// ISource fails here with a ClassCastException before anything is written.
		Connection conn = ((AJDBCSource) source).getConnection();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			ps.setString(1, stop.getCodigoDetencion());
			ps.setString(2, stop.getCodigoEquipo());
			// The start date must be set: a null start makes getTime throw a NullPointerException
			// before the insert runs. The end date may be missing, and then null is passed to
			// setTimestamp.
			ps.setTimestamp(3, new Timestamp(stop.getFechaInicioDetencion().getTime()));
			ps.setTimestamp(4, stop.getFechaTerminoDetencion() != null
					? new Timestamp(stop.getFechaTerminoDetencion().getTime()) : null);
			ps.setString(5, stop.getTipoDetencion());
			ps.setString(6, stop.getComentario());
			// executeUpdate returns the number of rows affected. Only a count of exactly 1 returns
			// the stop code; 0 or any other count returns null.
			return ps.executeUpdate() == 1 ? stop.getCodigoDetencion() : null;
		}
	}
}
