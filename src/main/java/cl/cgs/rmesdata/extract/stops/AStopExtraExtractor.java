package cl.cgs.rmesdata.extract.stops;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Base64;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Base de los extractores que completan detenciones ya leidas con datos de otra fuente. Cada
 * detencion se relaciona con la fuente por el campo de union (join) de su lista de campos; la
 * fuente entrega, por valor de union, los campos pedidos en el orden de la lista, y updateData los
 * copia a las detenciones.
 */
public abstract class AStopExtraExtractor implements IStopExtraExtractor {

	protected static final PluginLogger log = PluginServices.getLogger(AStopExtraExtractor.class);

	protected ISource source;
	protected FieldSource fieldSource;
	/** Gestiona los nombres de cada columna */
	protected StopPropertiesManager properties;
	protected Map<String, List<IRMDStop>> rDataMap = new HashMap<>();
	protected Map<String, List<IRMDStop>> hDataMap = new HashMap<>();
	/** Valor de union -> valores de los campos pedidos, en el orden de la lista de campos */
	protected Map<String, String[]> sDataMap = new HashMap<>();

	protected AStopExtraExtractor(ISource source, FieldSource fieldSource) {
		this.source = source;
		this.fieldSource = fieldSource;
		this.properties = new StopPropertiesManager(getSourceCode());
	}

	/**
	 * Lee de la fuente, para cada valor de union, los campos (nombres en la fuente) pedidos.
	 */
	protected abstract Map<String, String[]> querySource(String joinField, List<String> fields, Set<String> joinValues)
			throws Exception;

	@Override
	public String extractData(Map<String, List<IRMDStop>> rDataMap) throws Exception {
		// Keeps the caller's map, so updateData changes those same stop objects.
		this.rDataMap = rDataMap;
		// Replies from any earlier call are dropped first.
		this.sDataMap = new HashMap<>();
		int join = fieldSource.getJoin();
		// Ordered and free of duplicates, so stops that share a join value are asked about only
		// once.
		Set<String> joinValues = new LinkedHashSet<>();
		for (List<IRMDStop> stops : rDataMap.values()) {
			for (IRMDStop stop : stops) {
				String value = properties.getValueFromRData(stop, join);
				// Missing or unconfigured join values are not sent.
				if (value != null && !value.equals(Keys.NO_CONFIGURADO)) {
					joinValues.add(value);
				}
			}
		}
		// With nothing to ask, the source is not queried and sDataMap stays empty.
		if (joinValues.isEmpty()) {
			return "";
		}
		List<String> fields = new ArrayList<>();
		for (int fieldIndex : fieldSource.getFields()) {
			fields.add(properties.getFieldName(fieldIndex));
		}
		// Field names are listed in the order of getFields, which is the order updateData expects
		// in each value array.
		sDataMap = querySource(properties.getFieldName(join), fields, joinValues);
		return "";
	}

	/**
	 * Copia los campos leidos a las detenciones con datos en la fuente; un valor vacio no cambia el
	 * de la detencion.
	 *
	 * @return {cantidad de detenciones completadas, null}
	 */
	@Override
	public Object[] updateData(List<Boolean> minFields) {
		int totalDets = 0;
		int join = fieldSource.getJoin();
		List<Integer> fields = fieldSource.getFields();
		for (List<IRMDStop> stops : rDataMap.values()) {
			for (IRMDStop stop : stops) {
				String joinValue = properties.getValueFromRData(stop, join);
				// Stops with no join value or no reply are skipped and not counted.
				String[] values = joinValue != null ? sDataMap.get(joinValue) : null;
				if (values == null) {
					continue;
				}
				// Stops at the shorter of the field list and the value array.
				for (int i = 0; i < fields.size() && i < values.length; i++) {
					if (values[i] == null || values[i].isEmpty()) {
						continue;
					}
					try {
						// An invalid value is logged and skipped, and the other fields of the stop
						// are still copied.
						stop.setColumnValueAt(values[i], fields.get(i));
					} catch (ParseException | NumberFormatException ex) {
						log.warn("Valor no valido '" + values[i] + "' para " + joinValue + ": " + ex.getMessage());
					}
				}
				// Counted once a reply exists, even if no field changed.
				totalDets++;
			}
		}
		return new Object[] { totalDets, null };
	}

	@Override
	public ISource getSource() {
		return source;
	}

	@Override
	public void setSource(ISource source) {
		this.source = source;
	}

	/**
	 * Un extractor extra no lee detenciones por si solo: completa las que recibe en
	 * extractData(Map).
	 */
	@Override
	public void extractData(Date startTimestamp, Date endTimestamp) throws SQLException, NoMappingException,
			FieldSourceException {
		throw new UnsupportedOperationException("Este extractor solo completa detenciones ya leidas");
	}

	@Override
	public void generateCSV() {
		throw new UnsupportedOperationException("Este extractor no genera CSV");
	}

	@Override
	public List<IRMDStop> getDataToExport() {
		throw new UnsupportedOperationException("Este extractor no exporta detenciones");
	}

	@Override
	public Map<String, List<IRMDStop>> getData() {
		return rDataMap;
	}

	@Override
	public void setData(Map<String, List<IRMDStop>> rDataMap) {
		this.rDataMap = rDataMap;
	}

	@Override
	public Map<String, List<IRMDStop>> getHiddenData() {
		return hDataMap;
	}

	/**
	 * Consulta a un servicio web SOAP: envia los valores de union (elementos con el nombre del campo
	 * de union) y lee de la respuesta cada elemento "item", con hijos nombrados como los campos.
	 */
	protected static Map<String, String[]> querySoap(String url, String user, String password, String joinField,
			List<String> fields, Set<String> joinValues) throws Exception {
		StringBuilder body = new StringBuilder();
		body.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		body.append("<soapenv:Body><consulta>");
		// Each join value becomes one element named after the join field. Only &, < and > are
		// escaped.
		for (String value : joinValues) {
			body.append('<').append(joinField).append('>').append(escape(value)).append("</").append(joinField).append('>');
		}
		body.append("</consulta></soapenv:Body></soapenv:Envelope>");

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		// Only connecting is limited, to 10 s. No read timeout is set.
		conn.setConnectTimeout(10000);
		conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		// Basic authentication is sent only when a user is given. A null password is sent as
		// empty.
		if (user != null && !user.isEmpty()) {
			String auth = user + ":" + (password != null ? password : "");
			conn.setRequestProperty("Authorization",
					"Basic " + Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8)));
		}
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		// Any status other than 200 fails the whole query before the body is read.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new Exception("Servicio web " + url + ": HTTP " + conn.getResponseCode());
		}
		Map<String, String[]> result = new HashMap<>();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// A response that contains a DOCTYPE fails to parse.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		try (InputStream in = conn.getInputStream()) {
			Document doc = factory.newDocumentBuilder().parse(in);
			// Items are matched by local name, in any namespace and at any depth.
			NodeList items = doc.getElementsByTagNameNS("*", "item");
			for (int i = 0; i < items.getLength(); i++) {
				Element item = (Element) items.item(i);
				String joinValue = childText(item, joinField);
				// Items without the join field are skipped. A later item with the same join value
				// replaces the earlier one.
				if (joinValue == null) {
					continue;
				}
				String[] values = new String[fields.size()];
				for (int f = 0; f < fields.size(); f++) {
					// A field missing from the item stays null, which updateData skips.
					values[f] = childText(item, fields.get(f));
				}
				result.put(joinValue, values);
			}
		} finally {
			conn.disconnect();
		}
		return result;
	}

	private static String childText(Element item, String name) {
		NodeList list = item.getElementsByTagNameNS("*", name);
		// Returns the first matching descendant in document order, trimmed, or null if there is
		// none.
		return list.getLength() > 0 ? list.item(0).getTextContent().trim() : null;
	}

	private static String escape(String value) {
		// Quotes are left as they are. This is enough for element text.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
