/*
 * Checks that a SAP web service answers, without opening a JDBC connection. initConnection sends
 * one HTTP request to the configured URL and stores in available whether the reply was 200.
 * isSuccessfullyConnected reads that flag and closeConnection clears it. The dialog supplies the
 * URL, user and password, and persist and restore keep them as attributes. No host or port is
 * used.
 */
package cl.cgs.rmesdata.datasource.sap.wsdl;

import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Servicio web (SOAP) de SAP para avisos y ordenes de mantenimiento. La URL del servicio y las
 * credenciales son las que configura el usuario.
 */
public class SAPWSDLSource extends AJDBCSource {

	/**
	 * Result of the last check: false until initConnection succeeds, and false again after
	 * closeConnection.
	 */
	private boolean available = false;

	/**
	 * Comprueba que el servicio responda en la URL configurada.
	 */
	@Override
	public void initConnection() throws Exception {
		log.info("Conectando a [" + getDescriptorName() + "] [" + getUrl() + "] ...");
		// openConnection does not contact the server yet; the request is sent when getResponseCode
		// is called.
		HttpURLConnection conn = (HttpURLConnection) new URL(getUrl()).openConnection();
		// The 10 second limit applies only to establishing the connection.
		conn.setConnectTimeout(10000);
		conn.setRequestProperty("Connection", "close");
		// A Basic Authorization header is sent only when a user name is set, and a null password
		// counts as empty: user "u" with password "p" sends "u:p" encoded in Base64 from its UTF-8
		// bytes.
		if (getUserName() != null && !getUserName().isEmpty()) {
			String cred = getUserName() + ":" + (getPassword() == null ? "" : getPassword());
			conn.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(cred.getBytes(StandardCharsets.UTF_8)));
		}
		try {
			// Any code other than 200, such as 401 or 500, sets available to false. If the request
			// throws, the exception leaves initConnection and available keeps its previous value.
			available = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		} finally {
			// Disconnecting in finally releases the connection whether or not a code was read.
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
		if (dialog.getCheckBoxSAPWSDL().isSelected()) {
			setUrl(dialog.getTextFieldSAPWSDLUrl().getText());
			setUserName(dialog.getTextFieldSAPWSDLUser().getText());
			setPassword(dialog.getTextFieldSAPWSDLPassword().getText());
		}
		// The return value tells the caller whether this source is enabled; an unchecked box
		// leaves the stored values unchanged.
		return dialog.getCheckBoxSAPWSDL().isSelected();
	}

	@Override
	public void setParametersToDialog(RMDSourcesDialog dialog) {
		dialog.getTextFieldSAPWSDLUrl().setText(getUrl());
		dialog.getTextFieldSAPWSDLUser().setText(getUserName());
		dialog.getTextFieldSAPWSDLPassword().setText(getPassword());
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
		return "SAPWSDL";
	}

	@Override
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		url = odbe.getAttribute("url", "");
		userName = odbe.getAttribute("userName", "");
		password = odbe.getAttribute("password", "");
	}
}
