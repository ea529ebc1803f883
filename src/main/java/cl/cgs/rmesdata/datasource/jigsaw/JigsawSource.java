/*
 * Tracks reachability of the Jigsaw REST service: only a URL is configured, persisted and
 * restored, initConnection probes it with a JSON Accept header and sets a flag, and
 * closeConnection just clears that flag. No credentials or JDBC connection are involved.
 */
package cl.cgs.rmesdata.datasource.jigsaw;

import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Servicio REST de Jigsaw (despacho de la mina) que entrega las detenciones en JSON; la URL es la
 * que configura el usuario.
 */
public class JigsawSource extends AJDBCSource {

	private boolean available = false;

	/**
	 * Comprueba que el servicio responda en la URL configurada.
	 */
	@Override
	public void initConnection() throws Exception {
		log.info("Conectando a [" + getDescriptorName() + "] [" + getUrl() + "] ...");
		HttpURLConnection conn = (HttpURLConnection) new URL(getUrl()).openConnection();
		conn.setConnectTimeout(10000);
		// Only this header is sent; the probe carries no credentials.
		conn.setRequestProperty("Accept", "application/json");
		try {
			// Any status other than 200 marks the service unavailable; an IOException propagates
			// and leaves available unchanged.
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
		// Only the URL field is read, and only when the Jigsaw checkbox is ticked.
		if (dialog.getCheckBoxJigsaw().isSelected()) {
			setUrl(dialog.getTextFieldJigsawUrl().getText());
		}
		return dialog.getCheckBoxJigsaw().isSelected();
	}

	@Override
	public void setParametersToDialog(RMDSourcesDialog dialog) {
		dialog.getTextFieldJigsawUrl().setText(getUrl());
	}

	@Override
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("url", url);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "JIGSAW";
	}

	@Override
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		// An absent url attribute restores as an empty string, which makes new URL fail in
		// initConnection with MalformedURLException.
		url = odbe.getAttribute("url", "");
	}
}
