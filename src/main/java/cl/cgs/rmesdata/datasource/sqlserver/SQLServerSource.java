/*
 * Connects to a SQL Server database over JDBC with values entered in the sources dialog, and saves
 * and reloads them with the project. setParametersFromDialog builds the URL from host and port,
 * initConnection adds user and password and opens the connection, and persist and restore keep all
 * five values, the URL included.
 */
package cl.cgs.rmesdata.datasource.sqlserver;

import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

public class SQLServerSource extends AJDBCSource{

	public SQLServerSource() {
		this.driverName = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
		this.urlPrefix = "jdbc:sqlserver://";
		this.defaultPort = "1433";
	}
	
	@Override
	public final void initConnection() throws Exception{
		// Loading the driver class registers it with DriverManager before getConnection is called.
		Class.forName(driverName).newInstance();	
		Properties plist = new Properties();
		plist.put("LogConsole","True");
		plist.put("LogLevel","5");
		
		String urlString = getUrl()+";user="+getUserName()+";password="+getPassword()+";";
		// URL sin clave para los mensajes
		String logUrl = getUrl()+";user="+getUserName()+";";
		System.out.println("URL ["+logUrl+"]");
		
		log.info("Conectando a ["+this.getDescriptorName()+"] ["+logUrl+"] ...");
		// A failed login or unreachable server makes getConnection throw SQLException, which
		// leaves initConnection without setting a connection.
		Connection conn = DriverManager.getConnection(urlString, plist);
		setConnection(conn);
		if(isSuccessfullyConnected()){
			log.info("\tConexion establecida: ["+logUrl+"]");
		} else {
			log.info("\tNo se pudo realizar la conexion: ["+logUrl+"]");
		}
	}

	
	public ODBElement persist(ODBContext odbc) throws ODBException{
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("host", host);
		e.setAttribute("port", port);
		// The URL is saved as well, so restore brings back a usable URL without passing through
		// the dialog.
		e.setAttribute("url", url);
		e.setAttribute("userName", userName);
		e.setAttribute("password", password);
		return e;
	}
	
	@Override
	public String getDescriptorName() {
		return ISource.LABEL_SQLSERVER;
	}

	/**
	 * Any attribute missing from the saved element becomes an empty string.
	 */
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		host = odbe.getAttribute("host", "");
		port = odbe.getAttribute("port", "");
		url = odbe.getAttribute("url", "");
		userName = odbe.getAttribute("userName", "");
		password = odbe.getAttribute("password", "");
	}

	
	@Override
	public boolean setParametersFromDialog(RMDSourcesDialog dialog) {
		// Values change only when the SQL Server checkbox is ticked; the return value reports the
		// checkbox either way.
		if(dialog.getCheckBoxSQLServer().isSelected()){
			setHost(dialog.getTextFieldSQLServerHost().getText());
			setPort(dialog.getTextFieldSQLServerPort().getText());
			setUserName(dialog.getTextFieldSQLServerUser().getText());
			setPassword(dialog.getTextFieldSQLServerPassword().getText());
			String sqlserverUrl = getUrlPrefix() + getHost() + ":" + getPort();
			setUrl(sqlserverUrl);
		}
		return dialog.getCheckBoxSQLServer().isSelected();
	}

	@Override
	public void setParametersToDialog(RMDSourcesDialog dialog) {
		// Only the four text fields are filled; the URL stays as restored or as last built.
		dialog.getTextFieldSQLServerHost().setText(getHost());
		dialog.getTextFieldSQLServerPort().setText(getPort());
		dialog.getTextFieldSQLServerUser().setText(getUserName());
		dialog.getTextFieldSQLServerPassword().setText(getPassword());
	}	
}
