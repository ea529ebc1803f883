/*
 * Tracks reachability of the Ellipse SOAP service instead of holding a JDBC connection: it reuses
 * the URL and credential fields of AJDBCSource, initConnection probes the URL over HTTP and sets a
 * flag, and isSuccessfullyConnected and closeConnection read and clear that flag. Only url,
 * userName and password are persisted.
 */
package cl.cgs.rmesdata.datasource.ellipse_soap.wsdl.collahuasi;

import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Servicio web (SOAP) de Ellipse: de el se completan las detenciones con sus ordenes y fallas. La
 * URL del servicio y las credenciales son las que configura el usuario.
 */
public class EllipseWSSource extends AJDBCSource {

	/**
	 * Set only by initConnection and cleared by closeConnection.
	 */
	private boolean available = false;

	/**
	 * Comprueba que el servicio responda en la URL configurada.
	 */
	@Override
	public void initConnection() throws Exception {
		log.info("Conectando a [" + getDescriptorName() + "] [" + getUrl() + "] ...");
		HttpURLConnection conn = (HttpURLConnection) new URL(getUrl()).openConnection();
		// Only the connect phase is bounded, at 10000 ms.
		conn.setConnectTimeout(10000);
		// Asks the server to close the socket after the response, since the probe makes a single
		// request.
		conn.setRequestProperty("Connection", "close");
		try {
			// getResponseCode sends the request; only 200 counts as available, so a redirect or
			// error status leaves it false. If the request throws, the exception leaves the method
			// and available keeps its earlier value.
			available = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		} finally {
			conn.disconnect();
		}
		log.info(available ? "\tConexion establecida: [" + getUrl() + "]" : "\tNo se pudo realizar la conexion: [" + getUrl() + "]");
	}

	@Override
	public boolean isSuccessfullyConnected() {
		return available;
	}

	@Override
	public void closeConnection() {
		available = false;
	}

	@Override
	public boolean setParametersFromDialog(RMDSourcesDialog dialog) {
		if (dialog.getCheckBoxEllipseWS().isSelected()) {
			setUrl(dialog.getTextFieldEllipseWSUrl().getText());
			setUserName(dialog.getTextFieldEllipseWSUser().getText());
			setPassword(dialog.getTextFieldEllipseWSPassword().getText());
		}
		return dialog.getCheckBoxEllipseWS().isSelected();
	}

	@Override
	public void setParametersToDialog(RMDSourcesDialog dialog) {
		dialog.getTextFieldEllipseWSUrl().setText(getUrl());
		dialog.getTextFieldEllipseWSUser().setText(getUserName());
		dialog.getTextFieldEllipseWSPassword().setText(getPassword());
	}

	@Override
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("url", url);
		e.setAttribute("userName", userName);
		e.setAttribute("password", password);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "EllipseWS";
	}

	@Override
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		url = odbe.getAttribute("url", "");
		userName = odbe.getAttribute("userName", "");
		password = odbe.getAttribute("password", "");
	}
}
