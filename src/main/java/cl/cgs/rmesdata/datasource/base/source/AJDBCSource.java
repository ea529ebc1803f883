package cl.cgs.rmesdata.datasource.base.source;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Fuente de datos a la que se llega por JDBC. Cada subclase fija su driver y prefijo de URL y abre
 * la conexion en initConnection; la direccion (host, puerto) es siempre la que configura el
 * usuario.
 */
public abstract class AJDBCSource implements ISource {

	/**
	 * getClass() names the logger after the concrete subclass.
	 */
	protected final PluginLogger log = PluginServices.getLogger(getClass());

	protected String driverName;
	protected String urlPrefix;
	protected String defaultPort;
	protected String host;
	protected String port;
	protected String url;
	protected String userName;
	protected String password;
	protected Connection connection;
	/** Forma de conectarse, en las fuentes que tienen mas de una */
	protected int importType = 0;
	/** Opciones que se agregan al final de la URL */
	protected String urlSuffix = "";

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * Verdadero con una conexion abierta.
	 */
	@Override
	public boolean isSuccessfullyConnected() {
		try {
			// A failing isClosed check is reported as not connected instead of being thrown.
			return connection != null && !connection.isClosed();
		} catch (SQLException ex) {
			return false;
		}
	}

	@Override
	public void closeConnection() {
		// The reference stays set after closing; resetDataSource is what clears it.
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException ex) {
				log.error("Error al cerrar la conexion de " + getDescriptorName() + ": " + ex.getMessage());
			}
		}
	}

	@Override
	public void resetDataSource() {
		closeConnection();
		connection = null;
	}

	@Override
	public void clearDataParameters() {
		// Unlike resetDataSource, this drops the connection reference without closing it, and it
		// leaves importType and urlSuffix unchanged.
		host = null;
		port = null;
		url = null;
		userName = null;
		password = null;
		connection = null;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrlPrefix() {
		return urlPrefix;
	}

	public String getUrlSuffix() {
		return urlSuffix;
	}

	@Override
	public String getHost() {
		return host;
	}

	@Override
	public void setHost(String host) {
		this.host = host;
	}

	@Override
	public String getPort() {
		return port;
	}

	@Override
	public void setPort(String port) {
		this.port = port;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public void setPassword(String password) {
		this.password = password;
	}
}
