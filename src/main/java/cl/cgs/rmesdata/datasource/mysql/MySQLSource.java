/*
 * Configures a MySQL connection for stop data. The constructor fixes the driver class, the URL
 * prefix and the default port. setParametersFromDialog builds the URL from the dialog's host and
 * port, and initConnection opens a connection with that URL and the user's credentials. persist
 * and restore save and read host, port, url, userName and password as attributes of an element
 * named by getDescriptorName, so the URL is saved exactly as built.
 */
package cl.cgs.rmesdata.datasource.mysql;

import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Fuente de detenciones en una base MySQL.
 */
public class MySQLSource extends AJDBCSource {

	public MySQLSource() {
		this.driverName = "com.mysql.jdbc.Driver";
		this.urlPrefix = "jdbc:mysql://";
		this.defaultPort = "3306";
	}

	@Override
	public void initConnection() throws Exception {
		// Loading the driver class lets it register with DriverManager before getConnection looks
		// up a driver for the URL.
		Class.forName(driverName);
		log.info("Conectando a [" + getDescriptorName() + "] [" + getUrl() + "] ...");
		// getConnection throws SQLException when it fails, so the else branch below only logs a
		// connection that the base class does not count as successful.
		Connection conn = DriverManager.getConnection(getUrl(), getUserName(), getPassword());
		setConnection(conn);
		if (isSuccessfullyConnected()) {
			log.info("\tConexion establecida: [" + getUrl() + "]");
		} else {
			log.info("\tNo se pudo realizar la conexion: [" + getUrl() + "]");
		}
	}

	@Override
	public boolean setParametersFromDialog(RMDSourcesDialog dialog) {
		if (dialog.getCheckBoxMySQL().isSelected()) {
			setHost(dialog.getTextFieldMySQLHost().getText());
			setPort(dialog.getTextFieldMySQLPort().getText());
			setUserName(dialog.getTextFieldMySQLUser().getText());
			setPassword(dialog.getTextFieldMySQLPassword().getText());
			setUrl(getUrlPrefix() + getHost() + ":" + getPort());
		}
		// An unchecked box leaves the fields as they were and returns false.
		return dialog.getCheckBoxMySQL().isSelected();
	}

	@Override
	public void setParametersToDialog(RMDSourcesDialog dialog) {
		dialog.getTextFieldMySQLHost().setText(getHost());
		dialog.getTextFieldMySQLPort().setText(getPort());
		dialog.getTextFieldMySQLUser().setText(getUserName());
		dialog.getTextFieldMySQLPassword().setText(getPassword());
	}

	@Override
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("host", host);
		e.setAttribute("port", port);
		e.setAttribute("url", url);
		e.setAttribute("userName", userName);
		e.setAttribute("password", password);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "MySQL";
	}

	@Override
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		// Each missing attribute is read as an empty string.
		host = odbe.getAttribute("host", "");
		port = odbe.getAttribute("port", "");
		url = odbe.getAttribute("url", "");
		userName = odbe.getAttribute("userName", "");
		password = odbe.getAttribute("password", "");
	}
}
