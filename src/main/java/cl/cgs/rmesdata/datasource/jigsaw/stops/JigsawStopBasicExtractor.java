/*
 * Pulls equipment stop records from an HTTP service that returns JSON, turns each row inside the
 * requested time window into an IRMDStop, and adds it to the per-equipment lists in rDataMap.
 * extractData fetches and filters the rows, and loadSourceData builds each stop from whichever
 * fields fieldSource enables. The text of each stop is then translated through the workspace
 * catalogs, via the nickname-to-subsystem cache built in the constructor. Stops are handled in
 * array order, and the previous field carries the last kept stop between calls so that adjacent
 * stops can be merged into one.
 */
package cl.cgs.rmesdata.datasource.jigsaw.stops;

import cl.cgs.engine.org.json.JSONArray;
import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.jigsaw.JigsawSource;
import cl.cgs.rmesdata.datasource.sqlserver.stops.SQLServerStopBasicExtractor;
import cl.cgs.rmesdata.extract.stops.AJDBCStopBasicExtractor;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.ARMDStop;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.preferences.base.CodeMapping;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The JDBC-style query and export methods inherited from the base class are not backed by SQL here
 * and throw UnsupportedOperationException; all data enters through extractData.
 */
public class JigsawStopBasicExtractor extends AJDBCStopBasicExtractor {
	private static final PluginLogger log = PluginServices.getLogger(JigsawStopBasicExtractor.class);
	/**
	 * Last stop that passed the first filter and was not merged into another. It persists across
	 * rows and across extractData calls, so grouping depends on the order in which rows arrive.
	 */
	private IRMDStop previous = null;

	private final int CONVERT_DATETIME_CODE = 120;
	private final String OUTPUT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	// Load from jigsaw
	private final String SERVICE_FIELD_ID = StopPropertiesManager.getValue(12,
			"FIELD_ID");
	/**
	 * Each SERVICE_FIELD_* value is read from property group 12 when the extractor is constructed.
	 * It holds the JSON key under which the service sends that attribute, so the service's column
	 * names come from configuration, not code.
	 */
	private final String SERVICE_FIELD_VALIDAR = StopPropertiesManager.getValue(12,
			"FIELD_VALIDAR");
	private final String SERVICE_FIELD_CODIGO_DETENCION = StopPropertiesManager.getValue(12,
			"FIELD_CODIGO_DETENCION");
	private final String SERVICE_FIELD_FECHA_INICIO = StopPropertiesManager.getValue(12,
			"FIELD_FECHA_INICIO");
	private final String SERVICE_FIELD_FECHA_TERMINO = StopPropertiesManager.getValue(12,
			"FIELD_FECHA_TERMINO");
	private final String SERVICE_FIELD_DURACION = StopPropertiesManager.getValue(12,
			"duracion");
	private final String SERVICE_FIELD_CODIGO_EQUIPO = StopPropertiesManager.getValue(12,
			"FIELD_CODIGO_EQUIPO");
	private final String SERVICE_FIELD_DESTINO_FINAL = StopPropertiesManager.getValue(12,
			"FIELD_DESTINO_FINAL");
	private final String SERVICE_FIELD_COSTO = StopPropertiesManager.getValue(12,
			"FIELD_COSTO");
	private final String SERVICE_FIELD_TIPO = StopPropertiesManager.getValue(12,
			"FIELD_TIPO");
	private final String SERVICE_FIELD_SINTOMA = StopPropertiesManager.getValue(12,
			"FIELD_SINTOMA");
	private final String SERVICE_FIELD_MODO = StopPropertiesManager.getValue(12,
			"FIELD_MODO");
	private final String SERVICE_FIELD_CAUSA = StopPropertiesManager.getValue(12,
			"FIELD_CAUSA");
	private final String SERVICE_FIELD_ORDEN = StopPropertiesManager.getValue(12,
			"FIELD_ORDEN");
	private final String SERVICE_FIELD_AVISO = StopPropertiesManager.getValue(12,
			"FIELD_AVISO");
	private final String SERVICE_FIELD_ENVIAR_AVISO = StopPropertiesManager.getValue(12,
			"FIELD_ENVIAR_AVISO");
	private final String SERVICE_FIELD_USUARIO_ULTIMA_MOD = StopPropertiesManager.getValue(12,
			"FIELD_USUARIO_ULTIMA_MOD");
	private final String SERVICE_FIELD_FECHA_ULTIMA_MOD = StopPropertiesManager.getValue(12,
			"FIELD_FECHA_ULTIMA_MOD");
	private final String SERVICE_FIELD_DETIENE_SISTEMA = StopPropertiesManager.getValue(12,
			"FIELD_DETIENE_SISTEMA");
	private final String SERVICE_FIELD_COMENTARIO = StopPropertiesManager.getValue(12,
			"FIELD_COMENTARIO");
	// Types
	private final String VALUE_MP = StopPropertiesManager.getValue(12, "VALUE_MP");
	/**
	 * These configured strings are the raw type values the service may send; getTipoDetencion
	 * compares a trimmed type string against them in declaration order.
	 */
	private final String VALUE_MCM = StopPropertiesManager.getValue(12, "VALUE_MCM");
	private final String VALUE_MCI = StopPropertiesManager.getValue(12, "VALUE_MCI");
	private final String VALUE_MCE = StopPropertiesManager.getValue(12, "VALUE_MCE");
	private final String VALUE_MCCTRL = StopPropertiesManager.getValue(12, "VALUE_MCCTRL");
	private final String VALUE_MCL = StopPropertiesManager.getValue(12, "VALUE_MCL");
	private final String VALUE_DO = StopPropertiesManager.getValue(12, "VALUE_DO");
	private final String VALUE_DONP = StopPropertiesManager.getValue(12, "VALUE_DONP");
	private final String VALUE_DDL = StopPropertiesManager.getValue(12, "VALUE_DDL");
	private final String VALUE_DCE = StopPropertiesManager.getValue(12, "VALUE_DCE");
	private final String VALUE_ODNP = StopPropertiesManager.getValue(12,
			"VALUE_ODNP");
	private final String VALUE_PPP = StopPropertiesManager.getValue(12, "VALUE_PPP");

	// JIGSAW DMH
	private final String JIGSAW_FIELD_DESCRIPCION = "descripcion";
	/**
	 * Unlike the configured keys above, these JSON keys are fixed. getJigsawType and getJigsawModo
	 * concatenate their values to build the type and mode strings.
	 */
	private final String JIGSAW_FIELD_CATEGORIA = "categoria";
	private final String JIGSAW_FIELD_CODIGO = "codigo";
	/**
	 * Configured keys read by getDMHType for the level and mdf fields of a row;
	 * DMH_NIVEL1_SEPARATOR is the nivel1 value that selects its first branch.
	 */
	private final String DMH_NIVEL1 = StopPropertiesManager.getValue(12, "DMH_NIVEL1");
	private final String DMH_NIVEL3 = StopPropertiesManager.getValue(12, "DMH_NIVEL3");
	private final String DMH_NIVEL4 = StopPropertiesManager.getValue(12, "DMH_NIVEL4");
	private final String DMH_MDF = StopPropertiesManager.getValue(12, "DMH_MDF");
	private final String DMH_NIVEL1_SEPARATOR = StopPropertiesManager.getValue(12,
			"DMH_NIVEL1_SEPARATOR");

	// caches
	private Map<String, Subsystem> ssHash = new HashMap<>();

	/**
	 * One formatter is shared by the filter in extractData and the date fields in loadSourceData.
	 * SimpleDateFormat keeps mutable parse state, so one extractor should not be driven from
	 * several threads at once.
	 */
	SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * The subsystem cache is filled once here from the workspace selected at construction time.
	 * Subsystems added to that chain later will not be found by the translation methods.
	 */
	public JigsawStopBasicExtractor(ISource dataSource, List<RMDSubsystem> subsystems, Map<String, Double> filters,
			FieldSource fieldSource) {
		super(dataSource, subsystems, filters, fieldSource);
		createSubsystemsMap();
	}

	/**
	 * Walks the selected workspace's subsystem tree in pre-order from the chain root and indexes
	 * every node by nickname. The translate methods later look up the translated equipment code in
	 * this map.
	 */
	private void createSubsystemsMap() {
		Workspace ws = RMDDataManager.getInstance().getContext().getSelectedWorkspace();
		Subsystem root = ws.getChain().getRootSubsystem();
		ISubsystemVisitor visitor = new ISubsystemVisitor() {
			@Override
			public void visit(Subsystem ss) {
				// If two subsystems share a nickname, the one visited later in pre-order replaces
				// the earlier entry.
				ssHash.put(ss.getNickname(), ss);
			}
		};
		root.preOrden((IMesNodeVisitor) visitor);
	}

	/**
	 * A misconfigured fieldSource is rejected before any network call. Every later failure is
	 * caught and printed, including a non-200 status or a bad row, so the method returns normally
	 * with only the rows loaded up to that point.
	 */
	@Override
	public void extractData(Date startTimestamp, Date endTimestamp) throws SQLException, NoMappingException, FieldSourceException {
		if (fieldSource != null && fieldSource.isWrong()) {
			throw new FieldSourceException(Keys.get("Los_campos_a_extraer_desde_la_fuente_de_datos_no_estan_correctamente_configurados"));
		}
		try {
			JigsawSource dispatchSource = (JigsawSource) this.source;

			// The request is a GET to the source URL with an Accept of application/json and two
			// extra headers, clasificacion and compania, which carry the literal strings planta
			// and compania.
			URL url = new URL(dispatchSource.getUrl());
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "application/json");
			String planta = "planta";
			conn.setRequestProperty("clasificacion", planta);
			String compania = "compania";
			conn.setRequestProperty("compania", compania);

			// The RuntimeException thrown for a non-200 status is caught by the outer catch, so
			// the caller sees no exception and nothing is loaded.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new RuntimeException("Failed : HTTP error code : " + conn.getResponseCode());
			}

			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));

			String output;

			StringBuilder builder = new StringBuilder();

			System.out.println("Output from Server .... \n");
			// Lines are appended without separators, so the body is rebuilt as one string before
			// JSON parsing.
			while ((output = br.readLine()) != null) {
				builder.append(output);
			}

			// The body is expected to be a JSON object with a RowSet array; each element is one
			// stop row processed in array order. The service returns every stop, so only rows whose
			// start falls in [startTimestamp, endTimestamp) are loaded; a row whose start date does
			// not parse is left to loadSourceData as before.
			JSONObject rawdata = new JSONObject(builder.toString());
			JSONArray jarray = rawdata.getJSONArray("RowSet");

			for (int i = 0; i < jarray.length(); i++) {
				JSONObject jobject = jarray.getJSONObject(i);
				// The ParsePosition overload returns null on unparseable text instead of throwing,
				// which lets a bad start date reach the null test below rather than abort the
				// loop.
				Date inicio = dateFormatter.parse(jobject.getString(SERVICE_FIELD_FECHA_INICIO), new ParsePosition(0));
				// The window is half-open: a row starting exactly at startTimestamp is loaded, one
				// starting exactly at endTimestamp is skipped, and a row with a null parse result
				// is always loaded.
				if (inicio == null || (!inicio.before(startTimestamp) && inicio.before(endTimestamp))) {
					loadSourceData(jobject);
				}
			}

		} catch (Exception e) {
			// The catch sits outside the row loop, so an exception on one row stops every row
			// after it in that call.
			e.printStackTrace();
		}
	}

	/**
	 * Fields not listed in fieldSource keep the defaults set below. The finished stop is filtered,
	 * then either merged into previous or appended to the rDataMap list for its translated
	 * equipment code.
	 */
	public void loadSourceData(JSONObject resultSet) throws SQLException {

		Date fechaInicioDetencion = null;
		Date fechaTerminoDetencion = null;
		Double duracion = null;
		// NO_CONFIGURADO marks an attribute that was not extracted or not matched; later steps
		// such as the destination prefix and mode translation test for it explicitly.
		String destinoFinalStr = Keys.NO_CONFIGURADO;
		String tipo = Keys.NO_CONFIGURADO;
		String sintoma = Keys.NO_CONFIGURADO;
		String modo = Keys.NO_CONFIGURADO;
		String causa = Keys.NO_CONFIGURADO;
		String orden = Keys.NO_CONFIGURADO;
		// Defaults to true, so the stop counts as stopping the system unless that field is
		// configured and read.
		Boolean detieneSistema = true;
		String comentario = "";

		String componente = "";

		System.out.println(StopPropertiesManager.getValue(12, "FIELD_CODIGO_EQUIPO"));

		// The raw equipment code is trimmed before translation. The translated code keys rDataMap,
		// ssHash lookups and the destination prefix.
		String codigo = resultSet.getString(SERVICE_FIELD_CODIGO_EQUIPO).trim();
		String codigoEquipo = CodeMapping.findAndTranslateStopCode(subsystems, codigo, 3, 0);

		// Each configured field index is compared against the index StopModeManager assigns to a
		// fixed label; an index that matches no label is ignored.
		for (int fieldIndex : fieldSource.getFields()) {
			// Extraccion de valores de Jigsaw
			if (fieldIndex == StopModeManager.getIndexFromKey("Fecha Inicio Parada")) {
				try {
					String fechaInicioStr = resultSet.getString(SERVICE_FIELD_FECHA_INICIO);
					// A parse failure is logged and leaves the start date null, which also keeps
					// durationMills at 0 below.
					fechaInicioDetencion = dateFormatter.parse(fechaInicioStr);
				} catch (ParseException ex) {
					Logger.getLogger(SQLServerStopBasicExtractor.class.getName()).log(Level.SEVERE, null, ex);
				}
			} else if (fieldIndex == StopModeManager.getIndexFromKey("Fecha T\u00e9rmino Parada")) {
				try {
					String fechaTerminoStr = resultSet.getString(SERVICE_FIELD_FECHA_TERMINO);
					fechaTerminoDetencion = (fechaTerminoStr != null) ? dateFormatter.parse(fechaTerminoStr) : null;
				} catch (ParseException ex) {
					Logger.getLogger(SQLServerStopBasicExtractor.class.getName()).log(Level.SEVERE, null, ex);
				}
			} else if (fieldIndex == StopModeManager.getIndexFromKey("Destino Final del Evento")) {
				if (Utilities.runningCollahuasi()) {
					// In the first deployment mode, spaces are replaced by underscores before the
					// property lookup. For example, the value " Bomba Norte " becomes
					// "Bomba_Norte".
					componente = resultSet.getString(SERVICE_FIELD_DESTINO_FINAL);
					componente = (componente != null) ? componente.trim() : "";
					componente = componente.replace(" ", "_");
					destinoFinalStr = getDestinoFinalStr(componente);
				} else if (Utilities.runningCodelcoDMH()) {
					componente = resultSet.getString(SERVICE_FIELD_DESTINO_FINAL);
					componente = (componente != null) ? componente.trim() : "";
					destinoFinalStr = getDestinoFinalStr(componente);
				}
			} else if (fieldIndex == StopModeManager.getIndexFromKey("Duraci\u00f3n")) {
				duracion = resultSet.getDouble(SERVICE_FIELD_DURACION);
			} else if (fieldIndex == StopModeManager.getIndexFromKey("Tipo")) {
				// The type string is descripcion followed directly by categoria with no separator.
				// For example, "Falla" and "M" give "FallaM", which must equal one of the
				// configured VALUE_* strings to map to a TupleType.
				String tipoD = getJigsawType(resultSet);
				tipo = (tipoD != null) ? getTipoDetencion(tipoD) : tipo;
			} else if (fieldIndex == StopModeManager.getIndexFromKey("S\u00edntoma")) {

				String sintomaD = resultSet.getString(SERVICE_FIELD_SINTOMA);
				sintoma = (sintomaD != null) ? sintomaD.trim() : sintoma;
			} else if (fieldIndex == StopModeManager.getIndexFromKey("Modo")) {
				// The mode is built the same way, from codigo plus categoria. It is only kept if
				// traducirModoFalla finds it in the catalog for the stop's type.
				String modoD = getJigsawModo(resultSet);
				modo = (modoD != null) ? modoD : modo;
			} else if (fieldIndex == StopModeManager.getIndexFromKey("Causa")) {
				String causaD = resultSet.getString(SERVICE_FIELD_CAUSA);
				causa = (causaD != null) ? causaD.trim() : causa;
			} else if (fieldIndex == StopModeManager.getIndexFromKey("Orden")) {
				String ordenD = resultSet.getString(SERVICE_FIELD_ORDEN);
				orden = (ordenD != null) ? ordenD.trim() : orden;
			} else if (fieldIndex == StopModeManager.getIndexFromKey("Detiene Sistema")) {
				// The stored flag is the inverse of the source value: true in the row gives
				// detieneSistema false.
				detieneSistema = !resultSet.getBoolean(SERVICE_FIELD_DETIENE_SISTEMA);
			} else if (fieldIndex == StopModeManager.getIndexFromKey("Comentario")) {
				String comment = resultSet.getString(SERVICE_FIELD_COMENTARIO);
				comentario = (comment != null) ? comment : comentario;
			}
		}

		Long durationMills = 0L;
		if (fechaTerminoDetencion != null && fechaInicioDetencion != null) {
			// The duration is computed only when both dates are present; otherwise the stop keeps
			// a duration of 0 ms.
			durationMills = fechaTerminoDetencion.getTime() - fechaInicioDetencion.getTime();
		}

		// The duration passed here comes from the two dates, not from the duracion field read
		// above.
		IRMDStop rData = StopModeManager.create(fechaInicioDetencion, fechaTerminoDetencion, durationMills, codigoEquipo);
		rData.generarCodigoDetencion();

		// Cargar los datos sobre el IRMDStop
		if (Utilities.runningCollahuasi()) {
			// In the first mode, a matched destination is prefixed with the equipment code. For
			// example, code "EQ1" and destination "VALVULA" give "EQ1-VALVULA".
			if (!destinoFinalStr.equals(Keys.NO_CONFIGURADO)) {
				destinoFinalStr = codigoEquipo + '-' + destinoFinalStr;
				rData.setDestinoFinal(destinoFinalStr);
			}
		} else if (Utilities.runningCodelcoDMH()) {
			if (!destinoFinalStr.equals(Keys.NO_CONFIGURADO)) {
				// The second mode stores the destination unprefixed through a different setter.
				rData.setDestinoFinalStr(destinoFinalStr);
			}
		}

		rData.setTipoDetencion(tipo);

		// Symptom and cause are swapped for their catalog descriptions. Any value missing from the
		// catalog becomes NO_CONFIGURADO, not the raw text.
		rData.setSintomaFalla(traducirSintoma(codigoEquipo, sintoma));
		rData.setCausaFalla(traducirCausa(codigoEquipo, causa));
		// Uses the translated tipo, so a stop whose type stayed NO_CONFIGURADO always ends with
		// mode NO_CONFIGURADO.
		rData.setModoFalla(traducirModoFalla(tipo, codigoEquipo, modo));

		rData.setOrden(orden);
		rData.setDetieneSistema(detieneSistema);
		rData.setComentario(comentario);

		// A stop rejected here neither joins rDataMap nor replaces previous, so the next row is
		// compared with the stop before it.
		if (!isFilteredDetention(rData)) {
			boolean grouped = false;

			if (!isGroupedDetention(previous, rData)) {
				if (!isFinalFilteredDetention(rData)) {
					// Lists are created on first use, so each equipment code that has at least one
					// kept stop maps to a non-empty list.
					List<IRMDStop> rDataList = rDataMap.get(codigoEquipo);
					if (rDataList == null) {
						rDataList = new ArrayList<>();
						rDataMap.put(codigoEquipo, rDataList);
					}

					rDataList.add(rData);
				}
			} else {
				// Merge into the previous stop and recompute its duration
				previous.setFechaTerminoDetencion(rData.getFechaTerminoDetencion());

				// previous keeps its own start date, so the merged span runs from its start to the
				// new stop's end, measured by ARMDStop.getRealDuration.
				Date fechaInicio = previous.getFechaInicioDetencion();
				Date fechaTermino = previous.getFechaTerminoDetencion();
				Long diff = ARMDStop.getRealDuration(fechaInicio, fechaTermino);
				previous.setDuracionDetencion(diff);

				grouped = true;
			}

			// Set even when isFinalFilteredDetention dropped the stop, so a later row can be
			// merged into a stop that is not in rDataMap.
			if (!grouped) {
				previous = rData;
			}
		}
	}

	/**
	 * Concatenation is used instead of a delimiter, so different splits such as "AB"+"C" and
	 * "A"+"BC" yield the same type string.
	 */
	private String getJigsawType(JSONObject jobject) {
		String descripcion = jobject.getString(JIGSAW_FIELD_DESCRIPCION);
		String categoria = jobject.getString(JIGSAW_FIELD_CATEGORIA);
		return descripcion + categoria;
	}

	private String getJigsawModo(JSONObject jobject) {
		String codigo = jobject.getString(JIGSAW_FIELD_CODIGO);
		String categoria = jobject.getString(JIGSAW_FIELD_CATEGORIA);
		return codigo + categoria;
	}

	/**
	 * Starts from DONP and refines it from the level fields. When nivel1 is the separator, two
	 * fixed mdf codes give MP and DO; otherwise nivel3 "Ajeno" gives DCE and anything else DO.
	 */
	private String getDMHType(JSONObject jobject) throws SQLException {

		String nivel1 = jobject.getString(DMH_NIVEL1);
		String nivel3 = jobject.getString(DMH_NIVEL3);
		String nivel4 = jobject.getString(DMH_NIVEL4);
		String mdf = jobject.getString(DMH_MDF);
		String tipo = TupleType.DONP.getName();

		if (nivel1.equals(DMH_NIVEL1_SEPARATOR)) {
			if (mdf.equals("MF195")) {
				tipo = TupleType.MP.getName();
			} else if (mdf.equals("MF211")) {
				tipo = TupleType.DO.getName();
			} else {
				if (nivel3.equals("Ajeno")) {
					tipo = TupleType.DCE.getName();
				} else {
					tipo = TupleType.DO.getName();
				}
			}
		} else {
			// Outside the separator branch, nivel4 is tested before nivel3. For example, nivel4
			// "Otro" with nivel3 "Mecánico" gives MCM, and no match at either level keeps DONP.
			if (nivel4.equals("DCS")) {
				tipo = TupleType.MCCTRL.getName();
			} else if (nivel4.equals("Mec\u00e1nico")) {
				tipo = TupleType.MCM.getName();
			} else if (nivel4.equals("El\u00e9ctrico/Instrumentaci\u00f3n")) {
				tipo = TupleType.MCE.getName();
			} else if (nivel4.equals("Operaciones")) {
				tipo = TupleType.DONP.getName();
			} else if (nivel3.equals("DCS")) {
				tipo = TupleType.MCCTRL.getName();
			} else if (nivel3.equals("Mec\u00e1nico")) {
				tipo = TupleType.MCM.getName();
			} else if (nivel3.equals("El\u00e9ctrico/Instrumentaci\u00f3n")) {
				tipo = TupleType.MCE.getName();
			} else if (nivel3.equals("Operaciones")) {
				tipo = TupleType.DONP.getName();
			} else if (nivel3.equals("Ajeno")) {
				tipo = TupleType.DCE.getName();
			}
		}

		return tipo;
	}

	/**
	 * @param tipoDetencion
	 * @param codigoEquipo
	 * @param modoFalla
	 * @return
	 */
	private String traducirModoFalla(String tipoDetencion, String codigoEquipo, String modoFalla) {
		// The type selects which failure-mode list is searched in the subsystem's catalog. The
		// method returns the input unchanged when found, so it validates the mode rather than
		// renaming it.
		if (tipoDetencion != null && !tipoDetencion.equals(Keys.NO_CONFIGURADO)) {
			Workspace ws = RMDDataManager.getInstance().getContext().getSelectedWorkspace();
			SimocaManagerNew simocaManager = ws.getChain().getSimocaManager();

			// An equipment code absent from the nickname cache yields a null subsystem here.
			Subsystem ss = ssHash.get(codigoEquipo);
			String simocaName = simocaManager.getCatalogNameForSs(ss);
			if (simocaName != null) {
				TupleType tt = TupleType.parse(tipoDetencion);
				List<FailureModeRf> failureModeList = simocaManager.getListFm(tt, simocaName);

				if (failureModeList != null) {
					// Codes are checked across the whole list before names. Both searches return
					// the same input value, so the order only decides which match is found first.
					for (FailureModeRf fmRf : failureModeList) {
						if (fmRf.getCode().equals(modoFalla)) {
							return modoFalla;
						}
					}
					for (FailureModeRf fmRf : failureModeList) {
						if (fmRf.getName().equals(modoFalla)) {
							return modoFalla;
						}
					}
				}
			}
		}
		// Reached when the type is unset, no catalog is assigned, the list is null, or nothing
		// matches.
		return Keys.NO_CONFIGURADO;
	}

	/**
	 * @param codigoEquipo
	 * @param causa
	 * @return
	 */
	private String traducirCausa(String codigoEquipo, String causa) {
		// Looks up the cause in the cause map of the subsystem's catalog and returns the mapped
		// description; causes missing from the map come back as NO_CONFIGURADO.
		Workspace ws = RMDDataManager.getInstance().getContext().getSelectedWorkspace();
		SimocaManagerNew simocaManager = ws.getChain().getSimocaManager();

		Subsystem ss = ssHash.get(codigoEquipo);
		String simocaName = simocaManager.getCatalogNameForSs(ss);
		if (simocaName != null) {
			Map<String, String> causeMap = simocaManager.getCausesFromCatalog(simocaName);

			if (causeMap != null) {
				String causaDescripcion = causeMap.get(causa);
				if (causaDescripcion != null) {
					return causaDescripcion;
				}
			}
		}

		return Keys.NO_CONFIGURADO;
	}

	/**
	 * @param codigoEquipo
	 * @param sintoma
	 * @return
	 */
	private String traducirSintoma(String codigoEquipo, String sintoma) {
		// Symptom translation follows the same lookup as traducirCausa, using the catalog's
		// symptom map.
		Workspace ws = RMDDataManager.getInstance().getContext().getSelectedWorkspace();
		SimocaManagerNew simocaManager = ws.getChain().getSimocaManager();

		Subsystem ss = ssHash.get(codigoEquipo);
		String simocaName = simocaManager.getCatalogNameForSs(ss);
		if (simocaName != null) {
			Map<String, String> symptomMap = simocaManager.getSymptomsFromCatalog(simocaName);

			if (symptomMap != null) {
				String sintomaDescripcion = symptomMap.get(sintoma);
				if (sintomaDescripcion != null) {
					return sintomaDescripcion;
				}
			}
		}

		return Keys.NO_CONFIGURADO;
	}

	/**
	 * The first configured value equal to the trimmed input wins, so if two VALUE_* properties
	 * hold the same string, the earlier branch decides the type.
	 */
	private String getTipoDetencion(String tipo) {
		tipo = tipo.trim();
		String returnedValue = Keys.NO_CONFIGURADO;

		if (tipo.equals(VALUE_MP)) {
			returnedValue = TupleType.MP.getName();
		} else if (tipo.equals(VALUE_MCM)) {
			returnedValue = TupleType.MCM.getName();
		} else if (tipo.equals(VALUE_MCI)) {
			returnedValue = TupleType.MCI.getName();
		} else if (tipo.equals(VALUE_MCE)) {
			returnedValue = TupleType.MCE.getName();
		} else if (tipo.equals(VALUE_MCCTRL)) {
			returnedValue = TupleType.MCCTRL.getName();
		} else if (tipo.equals(VALUE_MCL)) {
			returnedValue = TupleType.MCL.getName();
		} else if (tipo.equals(VALUE_DO)) {
			returnedValue = TupleType.DO.getName();
		} else if (tipo.equals(VALUE_DONP)) {
			returnedValue = TupleType.DONP.getName();
		} else if (tipo.equals(VALUE_DDL)) {
			returnedValue = TupleType.DDL.getName();
		} else if (tipo.equals(VALUE_DCE)) {
			returnedValue = TupleType.DCE.getName();
		} else if (tipo.equals(VALUE_ODNP)) {
			returnedValue = TupleType.ODNP.getName();
		} else if (tipo.equals(VALUE_PPP)) {
			returnedValue = TupleType.PPP.getName();
		}


		return returnedValue;
	}

	/**
	 * Supplies the shared map that loadSourceData appends to, keyed by translated equipment code.
	 */
	@Override
	public void setData(Map<String, List<IRMDStop>> rDataMap) {
		this.rDataMap = rDataMap;
	}

	/**
	 * Fixed source code for this extractor type.
	 */
	@Override
	public int getSourceCode() {
		return 3;
	}

	/**
	 * Export and SQL query building are not available for this source; callers reaching these
	 * methods get UnsupportedOperationException.
	 */
	@Override
	public IRMDStop loadSourceDataToExport(ResultSet resultSet) throws SQLException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public String buildQueryCloseDate() throws NoMappingException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public String buildQueryToExport(String closeDate) throws NoMappingException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * In the first mode, the component name is a key into property group 3 and the configured text
	 * is returned. In the second mode, the component itself is used. Empty or missing results
	 * become NO_CONFIGURADO, and outside both modes the result is an empty string.
	 */
	private String getDestinoFinalStr(String componente) throws NumberFormatException {
		String destinoFinalStr = "";
		if (Utilities.runningCollahuasi()) {
			destinoFinalStr = StopPropertiesManager.getValue(3, componente);
			destinoFinalStr = destinoFinalStr != null && !destinoFinalStr.equals("") ? destinoFinalStr : Keys.NO_CONFIGURADO;
		} else if (Utilities.runningCodelcoDMH()) {
			destinoFinalStr = (componente != null && !componente.equals("")) ? componente : Keys.NO_CONFIGURADO;
		}
		return destinoFinalStr;
	}

	@Override
	public String buildQuery(String start, String end) throws NoMappingException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * The ResultSet overload is unsupported; rows are handled by the JSONObject overload above.
	 */
	@Override
	public void loadSourceData(ResultSet resultSet) throws SQLException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
