/*
 * Connects to the dispatch SQL Server database through the Microsoft JDBC driver. Parameters come
 * from the sources dialog or from restore, setParametersFromDialog builds the URL from them, and
 * initConnection opens the connection that AJDBCSource then tests and closes. persist and restore
 * keep the same attributes, including the import type.
 */
package cl.cgs.rmesdata.datasource.dispatch;

import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Base SQL Server del sistema de despacho de la mina: detenciones de equipos (importType 0) o
 * eventos de buses de campo (cualquier otro valor).
 */
public class DispatchSource extends AJDBCSource {

	public DispatchSource() {
		this.driverName = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
		this.urlPrefix = "jdbc:sqlserver://";
		this.defaultPort = "1433";
	}

	@Override
	public void initConnection() throws Exception {
		// Loads the driver class so DriverManager can find it; a missing driver jar fails here
		// with ClassNotFoundException.
		Class.forName(driverName);
		log.info("Conectando a [" + getDescriptorName() + "] [" + getUrl() + "] ...");
		// Connection failures throw from here, so the else branch below only logs when a
		// connection came back already closed.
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
		if (dialog.getCheckBoxDispatch().isSelected()) {
			setHost(dialog.getTextFieldDispatchHost().getText());
			setPort(dialog.getTextFieldDispatchPort().getText());
			setUserName(dialog.getTextFieldDispatchUser().getText());
			setPassword(dialog.getTextFieldDispatchPassword().getText());
			setUrl(getUrlPrefix() + getHost() + ":" + getPort());
			importType = dialog.getCboDispatchConnTypeIndex();
		}
		// Fields are only read when the Dispatch checkbox is ticked; the return value tells the
		// caller whether this source is enabled.
		return dialog.getCheckBoxDispatch().isSelected();
	}

	@Override
	public void setParametersToDialog(RMDSourcesDialog dialog) {
		dialog.getTextFieldDispatchHost().setText(getHost());
		dialog.getTextFieldDispatchPort().setText(getPort());
		dialog.getTextFieldDispatchUser().setText(getUserName());
		dialog.getTextFieldDispatchPassword().setText(getPassword());
	}

	@Override
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("host", host);
		e.setAttribute("port", port);
		e.setAttribute("url", url);
		e.setAttribute("userName", userName);
		e.setAttribute("password", password);
		e.setAttribute("importtype", importType);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "Dispatch";
	}

	@Override
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		host = odbe.getAttribute("host", "");
		port = odbe.getAttribute("port", "");
		url = odbe.getAttribute("url", "");
		userName = odbe.getAttribute("userName", "");
		password = odbe.getAttribute("password", "");
		// Saves without an importtype attribute fall back to 0.
		importType = odbe.getAttributeAsInt("importtype", 0);
	}

	public int getImportType() {
		return importType;
	}
}
