/*
 * A novelty row of the data table. getColumnValueAt and setColumnValueAt map the 17 columns named
 * in KEYS to fields inherited from ARMDNovelty, parsing text into booleans, dates and numbers.
 * convertToTuple checks required fields before building an RMES Tuple. getAsStop,
 * convertToProduction and toClipboard reuse the same fields. Dates are parsed and printed with
 * OUTPUT_DATE_FORMAT in the zone from RMDTimeZoneFactory, so copied text can be read back.
 */
package cl.cgs.rmesdata.transform.core.data.novelty;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.transform.core.data.performance.IRMDPerformance;
import cl.cgs.rmesdata.transform.core.data.performance.RMDPerformance;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.data.stops.RMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;
import cl.cgs.rmesdata.transform.core.time.RMDTimeZoneFactory;
import cl.cgs.rmesdata.transform.exception.CustomMinFieldsException;
import cl.cgs.rmesdata.transform.exception.RMESMinFieldsException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Novedad de RMESdata: un evento puntual de un equipo (dura DURATION_DEFAULT ms).
 * <p>
 * Columnas: 0 validar, 1 inicio, 2 equipo, 3 costo, 4 tipo, 5 sintoma, 6 modo, 7 causa, 8 orden,
 * 9 aviso, 10 enviar aviso, 11 comentario, 12 usuario ultima modificacion, 13 fecha ultima
 * modificacion, 14 codigo de novedad, 15 id, 16 activa.
 */
public class RMDNovelty extends ARMDNovelty {

	/**
	 * The position of each key is its column index in both column methods, getIndexFromKey and
	 * toClipboard, so reordering KEYS changes all of them. convertToTuple matches these names
	 * exactly, accents included, against the keys from StopModeManager.
	 */
	public static final String[] KEYS = { "Validar", "Fecha Inicio Parada", "Codigo Equipo RMES", "Costo", "Tipo",
			"Síntoma", "Modo", "Causa", "Orden", "Aviso", "Enviar como Aviso", "Comentario",
			"Usuario Última Modificación", "Fecha Última Modificación", "Código Novedad", "Id", "Activa" };

	public RMDNovelty() {
		super();
	}

	public RMDNovelty(String codigoEquipo) {
		super(codigoEquipo);
	}

	/**
	 * Exact, case-sensitive linear search. An unknown or null key returns -1.
	 */
	public static int getIndexFromKey(String key) {
		for (int i = 0; i < KEYS.length; i++) {
			if (KEYS[i].equals(key)) {
				return i;
			}
		}
		return -1;
	}

	public static String getKeyFromIndex(int index) {
		// An index outside 0 to 16 returns null rather than throwing.
		return index >= 0 && index < KEYS.length ? KEYS[index] : null;
	}

	@Override
	public Object getColumnValueAt(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return validada;
		case 1:
			return fechaInicio;
		case 2:
			return codigoEquipo;
		case 3:
			return costo;
		case 4:
			return tipo;
		case 5:
			return sintoma;
		case 6:
			return modo;
		case 7:
			return causa;
		case 8:
			return orden;
		case 9:
			return aviso;
		case 10:
			return enviarAviso;
		case 11:
			return comentario;
		case 12:
			return usuarioUltimaMod;
		case 13:
			return fechaUltimaMod;
		case 14:
			return codigoNovedad;
		case 15:
			return id;
		case 16:
			return activa;
		default:
			return null;
		}
	}

	@Override
	public void setColumnValueAt(Object value, int columnIndex) throws ParseException, NumberFormatException {
		// The value is trimmed once here and then used by the text columns; a null value gives
		// null text.
		String text = value != null ? value.toString().trim() : null;
		switch (columnIndex) {
		case 0:
			setValidada(toBoolean(value));
			break;
		case 1:
			setFechaInicio(toDate(value));
			break;
		case 2:
			setCodigoEquipo(text);
			break;
		case 3:
			// Accepts a comma as the decimal mark, so "12,5" becomes 12.5, and empty text becomes
			// 0.0. Text like "1.234,5" turns into "1.234.5" and throws NumberFormatException.
			setCosto(text == null || text.isEmpty() ? 0.0 : Double.valueOf(text.replace(',', '.')));
			break;
		case 4:
			setTipo(text);
			break;
		case 5:
			setSintoma(text);
			break;
		case 6:
			setModo(text);
			break;
		case 7:
			setCausa(text);
			break;
		case 8:
			setOrden(text);
			break;
		case 9:
			setAviso(text);
			break;
		case 10:
			setEnviarAviso(toBoolean(value));
			break;
		case 11:
			setComentario(text);
			break;
		case 12:
			setUsuarioUltimaMod(text);
			break;
		case 13:
			setFechaUltimaMod(toDate(value));
			break;
		case 14:
			setCodigoNovedad(text);
			break;
		case 15:
			// Empty text marks the novelty as new with NEW_NOVELTY_NOT_INCLUDED_CODE. Text that is
			// not an integer throws NumberFormatException.
			setId(text == null || text.isEmpty() ? NEW_NOVELTY_NOT_INCLUDED_CODE : Integer.parseInt(text));
			break;
		case 16:
			setActiva(toBoolean(value));
			break;
		// Unknown column indexes are ignored without error.
		default:
			break;
		}
	}

	/**
	 * A Boolean is returned as it is. Text is true only for "1" or for "true", "X", "si" or "sí"
	 * in any case. Anything else, including null, "0" and "no", is false.
	 */
	private static boolean toBoolean(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		String text = value != null ? value.toString().trim() : "";
		return text.equals("1") || text.equalsIgnoreCase("true") || text.equalsIgnoreCase("X")
				|| text.equalsIgnoreCase("si") || text.equalsIgnoreCase("sí");
	}

	/**
	 * A Date or a null is returned as it is, and blank text gives null. Other text is parsed with
	 * OUTPUT_DATE_FORMAT in the RMDTimeZoneFactory zone, and text that does not match throws
	 * ParseException.
	 */
	private static Date toDate(Object value) throws ParseException {
		if (value == null || value instanceof Date) {
			return (Date) value;
		}
		String text = value.toString().trim();
		if (text.isEmpty()) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
		format.setTimeZone(RMDTimeZoneFactory.getTimeZone());
		return format.parse(text);
	}

	/**
	 * Aplica el tipo y la clasificacion (modo, causa, sintoma) dados.
	 */
	@Override
	public boolean setTupleType(IRMDNovelty me, TupleType tt, Subsystem system, String modo, String causa,
			String sintoma) {
		// A null type returns false and leaves every field unchanged. Otherwise, a missing mode,
		// cause or symptom is stored as NO_CONFIGURADO.
		if (tt == null) {
			return false;
		}
		setTipo(tt.getName());
		setModo(modo != null ? modo : Keys.NO_CONFIGURADO);
		setCausa(causa != null ? causa : Keys.NO_CONFIGURADO);
		setSintoma(sintoma != null ? sintoma : Keys.NO_CONFIGURADO);
		return true;
	}

	/**
	 * Tupla de la novedad: falta inicio, equipo o tipo es RMESMinFieldsException; falta un campo
	 * marcado en minFields es CustomMinFieldsException. minFields va por indice de campo de
	 * detencion (StopModeManager), como las preferencias; los campos que una novedad no tiene no se
	 * exigen.
	 */
	@Override
	public Tuple convertToTuple(List<Boolean> minFields) throws RMESMinFieldsException, CustomMinFieldsException {
		// Checks run in this order: start, equipment, type. The first one missing is reported by
		// its KEYS name, so a row missing both start and equipment reports only the start.
		if (fechaInicio == null) {
			throw new RMESMinFieldsException(KEYS[1]);
		}
		if (codigoEquipo == null || codigoEquipo.trim().isEmpty()) {
			throw new RMESMinFieldsException(KEYS[2]);
		}
		TupleType tt = TupleType.parse(tipo);
		if (tt == null) {
			throw new RMESMinFieldsException(KEYS[4]);
		}
		if (minFields != null) {
			for (int i = 0; i < minFields.size(); i++) {
				// i is a stop field index. Its StopModeManager key is looked up in KEYS, and keys
				// with no identical name here give -1 and are skipped, as are fields not marked
				// TRUE.
				int column = getIndexFromKey(StopModeManager.getKeyFromIndex(i));
				if (column < 0 || !Boolean.TRUE.equals(minFields.get(i))) {
					continue;
				}
				Object v = getColumnValueAt(column);
				// A field counts as missing when it is null, blank or NO_CONFIGURADO. Boolean
				// columns always pass, since false prints as "false".
				if (v == null || v.toString().trim().isEmpty() || v.toString().equals(Keys.NO_CONFIGURADO)) {
					throw new CustomMinFieldsException(KEYS[column]);
				}
			}
		}
		// Fields holding NO_CONFIGURADO are left off the tuple, and a null cost becomes 0.0. The
		// comment is copied even when it is null.
		Tuple tuple = new Tuple(fechaInicio, getDuracion());
		tuple.setTupleType(tt);
		tuple.setNickTuple(codigoEquipo);
		tuple.setCost(costo != null ? costo : 0.0);
		tuple.setSystemDetention(getDetieneSistema());
		if (!Keys.NO_CONFIGURADO.equals(modo)) {
			tuple.setFailureModeId(modo);
		}
		if (!Keys.NO_CONFIGURADO.equals(causa)) {
			tuple.setCauseId(causa);
		}
		if (!Keys.NO_CONFIGURADO.equals(sintoma)) {
			tuple.setSymptomId(sintoma);
		}
		if (!Keys.NO_CONFIGURADO.equals(orden)) {
			tuple.setOrder(orden);
		}
		tuple.setComment(comentario);
		return tuple;
	}

	@Override
	public IRMDPerformance convertToProduction(IMesNode node) {
		// The node's nickname is used over the equipment code when a node is given. The end is
		// computed only when a start exists.
		RMDPerformance performance = new RMDPerformance(node != null ? node.getNickname() : codigoEquipo);
		performance.setFechaInicio(fechaInicio);
		if (fechaInicio != null) {
			performance.setFechaTermino(getFechaTermino());
		}
		performance.setTipo(tipo);
		performance.setComentario(comentario);
		return performance;
	}

	@Override
	public String getDuracionHorometro() {
		// Converts the millisecond duration to HH:MM:SS. For example, 3723000 ms is 3723 s and
		// gives "01:02:03". Hours do not wrap at 24: 90000 s gives "25:00:00".
		long secs = getDuracion() / 1000L;
		return String.format("%02d:%02d:%02d", secs / 3600, (secs % 3600) / 60, secs % 60);
	}

	@Override
	public String toClipboard() {
		// Produces tab-separated values in KEYS order, printing dates in the same format and zone
		// that toDate parses and printing nulls as empty text.
		SimpleDateFormat format = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
		format.setTimeZone(RMDTimeZoneFactory.getTimeZone());
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < KEYS.length; i++) {
			if (i > 0) {
				sb.append('\t');
			}
			Object value = getColumnValueAt(i);
			sb.append(value instanceof Date ? format.format((Date) value) : (value != null ? value.toString() : ""));
		}
		return sb.toString();
	}

	/**
	 * Ocurre en [start, end).
	 */
	@Override
	public boolean isOnRange(Date start, Date end) {
		// start is inclusive and end is exclusive, so a novelty with no start, or a range where
		// start equals end, gives false. start and end must not be null.
		return fechaInicio != null && !fechaInicio.before(start) && fechaInicio.before(end);
	}

	/**
	 * Detencion equivalente (de un segundo) con los datos de la novedad.
	 */
	@Override
	public IRMDStop getAsStop() {
		// Copies every novelty field onto a new RMDStop, with the end set only when a start
		// exists, and calls generarCodigoDetencion last, after all fields are set.
		RMDStop stop = new RMDStop(codigoEquipo);
		stop.setFechaInicioDetencion(fechaInicio);
		if (fechaInicio != null) {
			stop.setFechaTerminoDetencion(getFechaTermino());
		}
		stop.setCostoDetencion(costo);
		stop.setTipoDetencion(tipo);
		stop.setSintomaFalla(sintoma);
		stop.setModoFalla(modo);
		stop.setCausaFalla(causa);
		stop.setOrden(orden);
		stop.setAviso(aviso);
		stop.setEnviarAviso(enviarAviso);
		stop.setComentario(comentario);
		stop.setDetieneSistema(getDetieneSistema());
		stop.setValidada(validada);
		stop.setActiva(activa);
		stop.setUsuarioUltimaMod(usuarioUltimaMod);
		stop.setFechaUltimaMod(fechaUltimaMod);
		stop.generarCodigoDetencion();
		return stop;
	}
}
