package cl.cgs.rmesdata.datasource.base.query.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Consulta sobre una conexion JDBC. Los valores van siempre como parametros (?) de la sentencia;
 * las fechas se pasan como Timestamp.
 */
public class JDBCQuery {

	private final Connection connection;
	private PreparedStatement statement;
	private String preparedSql;

	public JDBCQuery(Connection connection) {
		this.connection = connection;
	}

	/**
	 * Prepara la sentencia (cierra la anterior).
	 */
	public void initQuery(String sql) throws SQLException {
		close();
		statement = connection.prepareStatement(sql);
		preparedSql = sql;
	}

	/**
	 * Ejecuta la sentencia con los parametros dados, en orden; la prepara si no es la preparada.
	 */
	public ResultSet executeQuery(String sql, Object... params) throws SQLException {
		// The same SQL reuses the prepared statement; different SQL closes it first, which also
		// closes the ResultSet it returned.
		if (statement == null || !sql.equals(preparedSql)) {
			initQuery(sql);
		}
		for (int i = 0; i < params.length; i++) {
			Object p = params[i];
			if (p instanceof Date) {
				// JDBC parameters are 1-based; java.sql.Date also extends Date, so it is sent as a
				// Timestamp too.
				statement.setTimestamp(i + 1, new Timestamp(((Date) p).getTime()));
			} else {
				statement.setObject(i + 1, p);
			}
		}
		return statement.executeQuery();
	}

	public void close() throws SQLException {
		if (statement != null) {
			statement.close();
			statement = null;
			preparedSql = null;
		}
	}
}
