package cl.cgs.rmesdata.transform.core.manager.stop;

import cl.cgs.rmesdata.datasource.base.datatype.stops.IStopData;
import cl.cgs.rmesdata.datasource.sap.wsdl.toromocho.SAPWSDLStopData;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.RMDPropertiesManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Propiedades de detenciones de una fuente: tabla, esquema y el nombre en la fuente de cada campo
 * de detencion (FIELD_&lt;indice&gt;, indices de StopModeManager).
 */
public class StopPropertiesManager extends RMDPropertiesManager {

	private final int source;

	/** Valores de campos sin lugar propio en los datos leidos (p.ej. el campo de union) */
	private final Map<IStopData, Map<Integer, String>> extraValues = new WeakHashMap<>();

	public StopPropertiesManager(int source) {
		this.source = source;
	}

	public static String getValue(int source, String key) {
		return getValue("stop", source, key);
	}

	/**
	 * Si antes de cargar detenciones nuevas se buscan las que ya estan en el almacen (propiedad
	 * NEW_STOP_CHECK de las detenciones generales).
	 */
	public static boolean hasNewsTopCheck() {
		// A missing value, or any text other than "true" (any case), gives false.
		return Boolean.parseBoolean(getValue(0, "NEW_STOP_CHECK"));
	}

	public int getSource() {
		return source;
	}

	/**
	 * Nombre en la fuente del campo de detencion de ese indice; null si la fuente no lo tiene.
	 */
	public String getFieldName(int fieldIndex) {
		// This calls the static getValue of this class, so it reads stop_<source>.properties for
		// this instance's source.
		return getValue(source, "FIELD_" + fieldIndex);
	}

	/**
	 * Indice del campo de detencion cuyo nombre en la fuente es fieldName; -1 si no esta.
	 */
	public int getIndexFromFieldName(String fieldName) {
		// The search ignores case. If two FIELD_ entries name the same source field, the lower
		// index wins.
		for (int i = 0; i < StopModeManager.NUMBER_OF_FIELDS_REAL; i++) {
			String name = getFieldName(i);
			if (name != null && name.equalsIgnoreCase(fieldName)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Valor como texto del campo de la detencion (fechas con IRMDStop.OUTPUT_DATE_FORMAT); null si
	 * el campo no tiene valor.
	 */
	public String getValueFromRData(IRMDStop stop, int fieldIndex) {
		Object value = stop.getColumnValueAt(fieldIndex);
		if (value == null) {
			return null;
		}
		if (value instanceof Date) {
			// A new formatter is built on each call. It formats in the JVM default time zone.
			return new SimpleDateFormat(IRMDStop.OUTPUT_DATE_FORMAT).format((Date) value);
		}
		return value.toString().trim();
	}

	/**
	 * Valor como texto del campo de detencion de ese indice en los datos leidos de la fuente.
	 */
	public String getValueFromStopData(IStopData stopData, int fieldIndex) {
		String key = StopModeManager.getKeyFromIndex(fieldIndex);
		Object value = null;
		Map<Integer, String> extra = extraValues.get(stopData);
		// A stored extra value takes precedence over the typed getters, even a stored null,
		// because the check uses containsKey.
		if (extra != null && extra.containsKey(fieldIndex)) {
			value = extra.get(fieldIndex);
		} else if ("Costo".equals(key)) {
			value = stopData.getCosto();
		} else if ("Síntoma".equals(key)) {
			value = stopData.getSintoma();
		} else if ("Modo".equals(key)) {
			value = stopData.getModo();
		} else if ("Causa".equals(key)) {
			value = stopData.getCausa();
		} else if ("Comentario".equals(key)) {
			value = stopData.getComentario();
		} else if ("Detiene Sistema".equals(key)) {
			value = stopData.getDetieneSistema();
		} else {
			value = extra != null ? extra.get(fieldIndex) : null;
		}
		return value != null ? value.toString().trim() : null;
	}

	/**
	 * Guarda en los datos leidos el valor del campo de la fuente llamado fieldName.
	 */
	public void setValueToStopData(IStopData stopData, String fieldName, String value) {
		int fieldIndex = getIndexFromFieldName(fieldName);
		// A source field that no FIELD_ property names is dropped.
		if (fieldIndex < 0) {
			return;
		}
		String key = StopModeManager.getKeyFromIndex(fieldIndex);
		if (stopData instanceof SAPWSDLStopData) {
			SAPWSDLStopData data = (SAPWSDLStopData) stopData;
			// Only this branch trims. Values kept in extraValues are stored as given and trimmed
			// when read.
			String text = value != null ? value.trim() : null;
			if ("Costo".equals(key)) {
				// A comma is read as the decimal point, so "12,5" gives 12.5. Empty text gives
				// null. Any other text that is not a number throws NumberFormatException to the
				// caller.
				data.setCosto(text == null || text.isEmpty() ? null : Double.valueOf(text.replace(',', '.')));
				return;
			} else if ("Síntoma".equals(key)) {
				data.setSintoma(text);
				return;
			} else if ("Modo".equals(key)) {
				data.setModo(text);
				return;
			} else if ("Causa".equals(key)) {
				data.setCausa(text);
				return;
			} else if ("Comentario".equals(key)) {
				data.setComentario(text);
				return;
			} else if ("Detiene Sistema".equals(key)) {
				// Only "1", "X", "true" and "si" mean true, the last three in any case. Anything
				// else, including null and "sí" with an accent, gives false.
				data.setDetieneSistema(text != null && (text.equals("1") || text.equalsIgnoreCase("X")
						|| text.equalsIgnoreCase("true") || text.equalsIgnoreCase("si")));
				return;
			}
		}
		// This holds fields without a typed setter, and every field for data that is not
		// SAPWSDLStopData. The map is weak, so an entry disappears once its stopData is no longer
		// referenced elsewhere.
		extraValues.computeIfAbsent(stopData, k -> new HashMap<>()).put(fieldIndex, value);
	}
}
