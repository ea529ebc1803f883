/*
 * Creates SAP notices over an HTTP POST carrying a SOAP envelope. send builds the envelope with
 * the stop's equipment, start, end, type and comment. It posts it to the source's host and port,
 * with Basic authentication when a user name is set, and returns the text of the first aviso
 * element in the reply. A non-200 status or a reply without that element yields null, which
 * ASAPLoader.loadData counts as failed.
 */
package cl.cgs.rmesdata.load.sap;

import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Crea los avisos en el servicio web de avisos de mantenimiento de SAP (modo WSDL de la fuente
 * SAP); el servicio responde el numero del aviso creado.
 */
public class SAPBasicLoader extends ASAPLoader {

	public SAPBasicLoader(ISource source, Map<String, List<IRMDStop>> stopsMap, FieldSource fieldSource) {
		super(source, stopsMap, fieldSource);
	}

	@Override
	protected String send(IRMDStop stop) throws Exception {
		// The source must be an AJDBCSource. Any other type throws ClassCastException out of send
		// and stops loadData.
		AJDBCSource ws = (AJDBCSource) source;
		String url = "http://" + ws.getHost() + ":" + ws.getPort();
		String body = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
				+ "<crearAviso><equipo>" + escape(stop.getCodigoEquipo()) + "</equipo><inicio>"
				+ format(stop.getFechaInicioDetencion()) + "</inicio><termino>" + format(stop.getFechaTerminoDetencion())
				+ "</termino><tipo>" + escape(stop.getTipoDetencion()) + "</tipo><texto>" + escape(stop.getComentario())
				+ "</texto></crearAviso></soapenv:Body></soapenv:Envelope>";
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setConnectTimeout(10000);
		conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		if (ws.getUserName() != null && !ws.getUserName().isEmpty()) {
			// A null password becomes empty, so user "u" sends "u:" encoded in Base64.
			String auth = ws.getUserName() + ":" + (ws.getPassword() != null ? ws.getPassword() : "");
			conn.setRequestProperty("Authorization",
					"Basic " + Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8)));
		}
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// A reply that declares a DOCTYPE makes parse throw instead of being read.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			try (InputStream in = conn.getInputStream()) {
				Document doc = factory.newDocumentBuilder().parse(in);
				NodeList list = doc.getElementsByTagNameNS("*", "aviso");
				return list.getLength() > 0 ? list.item(0).getTextContent().trim() : null;
			}
		} finally {
			// Disconnects on every exit, including the null return and parse errors.
			conn.disconnect();
		}
	}

	private static String escape(String value) {
		// "&" is replaced first, so the "&" of the entities added afterwards is not escaped again.
		// A null value becomes an empty element.
		return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
