/*
 * Configures a warehouse connection for MySQL. The constructor sets the JDBC driver class, URL
 * prefix and default port, which the inherited dialog code joins with host and port to build the
 * URL.
 */
package cl.cgs.rmesdata.datasource.warehouse;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Almacen de detenciones en MySQL.
 */
public class WarehouseSourceMySQL extends WarehouseSource {

	public WarehouseSourceMySQL() {
		driverName = "com.mysql.jdbc.Driver";
		urlPrefix = "jdbc:mysql://";
		defaultPort = "3306";
	}

	@Override
	public final void initConnection() throws Exception {
		Class.forName(driverName);
		log.info("Conectando a [" + getDescriptorName() + "] [" + getUrl() + "] ...");
		Connection conn = DriverManager.getConnection(getUrl(), getUserName(), getPassword());
		setConnection(conn);
		// The outcome is only logged here; the connection set just above is kept either way.
		if (!isSuccessfullyConnected()) {
			log.info("\tNo se pudo realizar la conexion: [" + getUrl() + "]");
		}
	}

	@Override
	public String getDescriptorName() {
		return "WarehouseMySQL";
	}
}
