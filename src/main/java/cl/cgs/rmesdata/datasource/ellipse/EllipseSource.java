/*
 * Connects to the Ellipse Oracle database through the thin JDBC driver. setParametersFromDialog
 * stores host, port and credentials and builds the URL including the service name, initConnection
 * opens the connection, and persist and restore keep the same five attributes.
 */
package cl.cgs.rmesdata.datasource.ellipse;

import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Base Oracle de Ellipse (sistema de mantenimiento): de ella se completan las detenciones con sus ordenes y fallas.
 */
public class EllipseSource extends AJDBCSource {

	public EllipseSource() {
		this.driverName = "oracle.jdbc.OracleDriver";
		this.urlPrefix = "jdbc:oracle:thin:@";
		this.defaultPort = "1521";
	}

	@Override
	public void initConnection() throws Exception {
		// Loads the Oracle driver class; fails with ClassNotFoundException if it is not on the
		// classpath.
		Class.forName(driverName);
		log.info("Conectando a [" + getDescriptorName() + "] [" + getUrl() + "] ...");
		// Failures to connect throw here, so the message below reports as a failure only a
		// connection that came back already closed.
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
		if (dialog.getCheckBoxEllipse().isSelected()) {
			setHost(dialog.getTextFieldEllipseHost().getText());
			setPort(dialog.getTextFieldEllipsePort().getText());
			setUserName(dialog.getTextFieldEllipseUser().getText());
			setPassword(dialog.getTextFieldEllipsePassword().getText());
			// Host "db", port "1521" and service "svc" give "jdbc:oracle:thin:@db:1521:svc". The
			// service is kept only inside url, not in a field of its own.
			setUrl(getUrlPrefix() + getHost() + ":" + getPort() + ":" + dialog.getTextFieldEllipseService().getText());
		}
		return dialog.getCheckBoxEllipse().isSelected();
	}

	@Override
	public void setParametersToDialog(RMDSourcesDialog dialog) {
		dialog.getTextFieldEllipseHost().setText(getHost());
		dialog.getTextFieldEllipsePort().setText(getPort());
		dialog.getTextFieldEllipseUser().setText(getUserName());
		dialog.getTextFieldEllipsePassword().setText(getPassword());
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
		return "Ellipse";
	}

	@Override
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		// Missing attributes restore as empty strings, not null.
		host = odbe.getAttribute("host", "");
		port = odbe.getAttribute("port", "");
		url = odbe.getAttribute("url", "");
		userName = odbe.getAttribute("userName", "");
		password = odbe.getAttribute("password", "");
	}
}
