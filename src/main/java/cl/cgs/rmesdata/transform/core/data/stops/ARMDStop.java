/*
 * Models one equipment stop: its dates, its classification, the fields a user enters and its state
 * flags. It exposes them as numbered columns for tables and the clipboard and turns them into a
 * repository tuple. Setting either date recomputes the duration, while column 3 and
 * setDuracionDetencion overwrite it directly. convertToTuple enforces the RMES minimum fields, its
 * flags overload adds per-column checks, and setStatus maps the outcome to a status code. The
 * equals overloads decide whether two stops are the same within time tolerances, and inheritStop
 * and cloneToStop copy data between matching stops. Column indices must stay aligned with
 * StopModeManager, since flags and error keys are looked up by the same index.
 */
package cl.cgs.rmesdata.transform.core.data.stops;

import cl.cgs.rmes.calculators.datafill.RMDStopContainer;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.pisystem.stops.PITimeZoneConverter;
import cl.cgs.rmesdata.transform.core.data.ISortingCase;
import cl.cgs.rmesdata.transform.core.data.notice.IRMDNotice;
import cl.cgs.rmesdata.transform.core.data.performance.IRMDPerformance;
import cl.cgs.rmesdata.transform.core.data.performance.RMDPerformance;
import cl.cgs.rmesdata.transform.core.data.stops.historic.IRMDHistoricStop;
import cl.cgs.rmesdata.transform.core.data.stops.historic.RMDHistoricStop;
import cl.cgs.rmesdata.transform.core.login.RMDCredentialManager;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;
import cl.cgs.rmesdata.transform.core.time.RMDTimeZoneFactory;
import cl.cgs.rmesdata.transform.exception.CustomMinFieldsException;
import cl.cgs.rmesdata.transform.exception.RMESMinFieldsException;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Detencion de RMESdata: sus campos (indices de StopModeManager), sus estados (validada,
 * registrada, abierta, activa) y su paso a tupla de repositorio.
 * <p>
 * Estado (getStatus): 4 tiene los campos minimos de RMES y los de la configuracion; 3 igual, pero es
 * DNC; 2 le falta algun campo de la configuracion; 5 le falta un campo minimo de RMES.
 */
public abstract class ARMDStop implements IRMDStop, ISortingCase {

	/** Id de una detencion que aun no esta en el almacen */
	public static int NEW_STOP_NOT_INCLUDED_CODE = -1;

	/** Usuario con que firman las validaciones automaticas */
	public static final String AUTOMATIC_USER = "Automatico";

	/**
	 * Holds the sentinel until the stop receives its stored id through setId, inheritStop or
	 * column 22.
	 */
	protected int id = NEW_STOP_NOT_INCLUDED_CODE;
	protected String codigoDetencion = null;
	protected Date fechaInicioDetencion = null;
	protected Date fechaTerminoDetencion = null;
	protected Long duracionDetencion = 0L;
	protected String codigoEquipo = null;
	protected String destinoFinal = Keys.NO_CONFIGURADO;
	protected Double costoDetencion = 0.0;
	protected String tipoDetencion = Keys.NO_CONFIGURADO;
	protected String sintomaFalla = Keys.NO_CONFIGURADO;
	protected String modoFalla = Keys.NO_CONFIGURADO;
	protected String causaFalla = Keys.NO_CONFIGURADO;
	protected String orden = Keys.NO_CONFIGURADO;
	protected String aviso = Keys.NO_CONFIGURADO;
	protected boolean enviarAviso = false;
	protected String usuarioUltimaMod = null;
	protected Date fechaUltimaMod = null;
	protected boolean detieneSistema = true;
	protected String comentario = "";
	/**
	 * Maintenance times for columns 18 to 20, where index 0 is column 18.
	 */
	protected Long[] tiemposMantenimiento = { 0L, 0L, 0L };
	protected boolean validada = false;
	protected boolean registrada = false;
	protected boolean abierta = false;
	protected boolean activa = true;
	protected boolean overlap = false;
	/**
	 * Default status, the same value setStatus writes when a field required by the configuration
	 * is missing.
	 */
	protected int status = 2;
	/**
	 * Linked notice; clear leaves it in place, and inheritStop shares the same reference.
	 */
	protected IRMDNotice notice = null;

	/**
	 * Formatter used only by generarCodigoDetencion; the constructor sets it to the application
	 * time zone.
	 */
	private final DateFormat codeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public ARMDStop() {
		codeFormat.setTimeZone(RMDTimeZoneFactory.getTimeZone());
	}

	public ARMDStop(String codigoEquipo) {
		this();
		this.codigoEquipo = codigoEquipo;
	}

	/**
	 * Duracion en milisegundos de inicio a termino (negativa si el termino es anterior).
	 */
	public static Long getRealDuration(Date fechaInicio, Date fechaTermino) {
		// Both dates must be non-null. Example: an end 3600000 ms after the start gives 3600000,
		// and swapping the two dates gives -3600000.
		return fechaTermino.getTime() - fechaInicio.getTime();
	}

	@Override
	public Date getStart() {
		return fechaInicioDetencion;
	}

	@Override
	public IRMDNotice getNotice() {
		return notice;
	}

	@Override
	public void setNotice(IRMDNotice notice) {
		this.notice = notice;
	}

	/**
	 * Deja la detencion vacia salvo su id, codigo, equipo y el aviso ligado.
	 */
	@Override
	public void clear() {
		// Besides id, code, equipment and notice, the activa flag is also left unchanged.
		fechaInicioDetencion = null;
		fechaTerminoDetencion = null;
		duracionDetencion = 0L;
		destinoFinal = Keys.NO_CONFIGURADO;
		costoDetencion = 0.0;
		tipoDetencion = Keys.NO_CONFIGURADO;
		sintomaFalla = Keys.NO_CONFIGURADO;
		modoFalla = Keys.NO_CONFIGURADO;
		causaFalla = Keys.NO_CONFIGURADO;
		orden = Keys.NO_CONFIGURADO;
		aviso = Keys.NO_CONFIGURADO;
		enviarAviso = false;
		usuarioUltimaMod = null;
		fechaUltimaMod = null;
		detieneSistema = true;
		comentario = "";
		// A new array rather than zeroing in place, so an array already returned by
		// getTiemposMantenimiento keeps its values.
		tiemposMantenimiento = new Long[] { 0L, 0L, 0L };
		validada = false;
		registrada = false;
		abierta = false;
		overlap = false;
		status = 2;
	}

	@Override
	public boolean isValidada() {
		return validada;
	}

	@Override
	public void setValidada(boolean validada) {
		this.validada = validada;
	}

	@Override
	public void setAbierta(boolean abierta) {
		this.abierta = abierta;
	}

	@Override
	public boolean isAbierta() {
		return abierta;
	}

	/**
	 * Por inicio, el mas antiguo primero; a igual inicio, por equipo. Sin inicio va primero.
	 */
	@Override
	public int compareTo(IRMDStop o) {
		Date other = o.getFechaInicioDetencion();
		if (fechaInicioDetencion == null || other == null) {
			// A missing start sorts first, and two missing starts compare as equal.
			return fechaInicioDetencion == null ? (other == null ? 0 : -1) : 1;
		}
		int c = fechaInicioDetencion.compareTo(other);
		// Equal starts are ordered by equipment code only when both codes exist; otherwise they
		// stay equal at 0.
		if (c == 0 && codigoEquipo != null && o.getCodigoEquipo() != null) {
			c = codigoEquipo.compareTo(o.getCodigoEquipo());
		}
		return c;
	}

	@Override
	public boolean isContained(List<IRMDStop> stops) {
		for (IRMDStop stop : stops) {
			// The argument's static type selects equals(IRMDStop), so a match is by stop code, or
			// by equipment and exact dates when either code is missing.
			if (this.equals(stop)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * La detencion esta en el rango si comienza en [inicio, termino).
	 */
	@Override
	public boolean isOnRange(Date inicio, Date termino) {
		if (fechaInicioDetencion == null) {
			return false;
		}
		// Start inclusive, end exclusive; both bounds must be non-null because Date.before throws
		// on null.
		return !fechaInicioDetencion.before(inicio) && fechaInicioDetencion.before(termino);
	}

	/**
	 * Con isServer el rango viene en hora del servidor y se compara con el inicio llevado a esa hora.
	 */
	@Override
	public boolean isOnRange(Date inicio, Date termino, boolean isServer) {
		if (!isServer || fechaInicioDetencion == null) {
			return isOnRange(inicio, termino);
		}
		// The stop's start is converted to server time so that it is compared against a range
		// expressed in that same clock.
		Date start = PITimeZoneConverter.convertToServer(fechaInicioDetencion);
		return !start.before(inicio) && start.before(termino);
	}

	@Override
	public boolean isRegistrada() {
		return registrada;
	}

	@Override
	public void setRegistrada(boolean registrada) {
		this.registrada = registrada;
	}

	@Override
	public String getCodigoDetencion() {
		return codigoDetencion;
	}

	/**
	 * "DT" + inicio (yyyy-MM-dd HH:mm:ss, "0" sin inicio) + codigo de equipo.
	 */
	@Override
	public void generarCodigoDetencion() {
		// Example: equipment "E1" gives "DT" + formatted start + "E1", or "DT0E1" with no start.
		// equals(IRMDStop) relies on this code, so two stops with the same equipment and start get
		// the same code.
		String fechaStr = fechaInicioDetencion != null ? codeFormat.format(fechaInicioDetencion) : "0";
		setCodigoDetencion("DT" + fechaStr + codigoEquipo);
	}

	@Override
	public void setCodigoDetencion(String codigoDetencion) {
		this.codigoDetencion = codigoDetencion;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String getDestinoFinalStr() {
		return destinoFinal;
	}

	@Override
	public void setDestinoFinalStr(String destinoFinalStr) {
		// The Str accessors read and write the same field as getDestinoFinal and setDestinoFinal.
		this.destinoFinal = destinoFinalStr;
	}

	@Override
	public String getDestinoFinal() {
		return destinoFinal;
	}

	@Override
	public void setDestinoFinal(String destinoFinal) {
		this.destinoFinal = destinoFinal;
	}

	@Override
	public String getOrden() {
		return orden;
	}

	@Override
	public void setOrden(String orden) {
		this.orden = orden;
	}

	@Override
	public String getAviso() {
		return aviso;
	}

	@Override
	public void setAviso(String aviso) {
		this.aviso = aviso;
	}

	@Override
	public boolean getEnviarAviso() {
		return enviarAviso;
	}

	@Override
	public void setEnviarAviso(boolean enviarAviso) {
		this.enviarAviso = enviarAviso;
	}

	@Override
	public String getUsuarioUltimaMod() {
		return usuarioUltimaMod;
	}

	@Override
	public void setUsuarioUltimaMod(String usuarioUltimaMod) {
		this.usuarioUltimaMod = usuarioUltimaMod;
	}

	/**
	 * Firma la modificacion con el usuario actual y la hora actual, y deja la detencion registrada o
	 * no.
	 */
	@Override
	public void updateUltimaModificacion(boolean registrada) {
		// Manual modifications are signed with the logged-in user.
		updateUltimaModificacion(registrada, false);
	}

	/**
	 * Como updateUltimaModificacion(registrada); una modificacion automatica firma con
	 * AUTOMATIC_USER.
	 */
	@Override
	public void updateUltimaModificacion(boolean registrada, boolean automatic) {
		setUsuarioUltimaMod(automatic ? AUTOMATIC_USER : RMDCredentialManager.USERNAME);
		// Stamps the current instant as the last modification, which isExportableToPDF and
		// isExportableToCSV then require.
		setFechaUltimaMod(Calendar.getInstance().getTime());
		setRegistrada(registrada);
	}

	@Override
	public Date getFechaUltimaMod() {
		return fechaUltimaMod;
	}

	@Override
	public void setFechaUltimaMod(Date date) {
		this.fechaUltimaMod = date;
	}

	@Override
	public boolean getDetieneSistema() {
		return detieneSistema;
	}

	@Override
	public void setDetieneSistema(boolean detieneSistema) {
		this.detieneSistema = detieneSistema;
	}

	@Override
	public String getComentario() {
		return comentario;
	}

	@Override
	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	@Override
	public Date getFechaInicioDetencion() {
		return fechaInicioDetencion;
	}

	@Override
	public void setFechaInicioDetencion(Date fechaInicioDetencion) {
		this.fechaInicioDetencion = fechaInicioDetencion;
		updateDuration();
	}

	@Override
	public Date getFechaTerminoDetencion() {
		return fechaTerminoDetencion;
	}

	/**
	 * Con ambas fechas la duracion se recalcula.
	 */
	@Override
	public void setFechaTerminoDetencion(Date fechaTerminoDetencion) {
		this.fechaTerminoDetencion = fechaTerminoDetencion;
		updateDuration();
	}

	private void updateDuration() {
		if (fechaInicioDetencion != null && fechaTerminoDetencion != null) {
			// Only with both dates present; clearing one date keeps the previous duration.
			duracionDetencion = getRealDuration(fechaInicioDetencion, fechaTerminoDetencion);
		}
	}

	@Override
	public Long getDuracionDetencion() {
		// May be null after setDuracionDetencion(null); getDuracionHorometro and convertToTuple
		// handle that case.
		return duracionDetencion;
	}

	@Override
	public void setDuracionDetencion(Long duracionDetencion) {
		this.duracionDetencion = duracionDetencion;
	}

	@Override
	public String getCodigoEquipo() {
		return codigoEquipo;
	}

	@Override
	public void setCodigoEquipo(String equipo) {
		this.codigoEquipo = equipo;
	}

	@Override
	public Double getCostoDetencion() {
		return costoDetencion;
	}

	@Override
	public void setCostoDetencion(Double costoDetencion) {
		this.costoDetencion = costoDetencion;
	}

	@Override
	public String getTipoDetencion() {
		return tipoDetencion;
	}

	@Override
	public void setTipoDetencion(String tipoDetencion) {
		this.tipoDetencion = tipoDetencion;
	}

	@Override
	public String getSintomaFalla() {
		return sintomaFalla;
	}

	@Override
	public void setSintomaFalla(String sintomaFalla) {
		this.sintomaFalla = sintomaFalla;
	}

	@Override
	public String getModoFalla() {
		return modoFalla;
	}

	@Override
	public void setModoFalla(String modoFalla) {
		this.modoFalla = modoFalla;
	}

	@Override
	public String getCausaFalla() {
		return causaFalla;
	}

	@Override
	public void setCausaFalla(String causaFalla) {
		this.causaFalla = causaFalla;
	}

	@Override
	public Object getColumnValueAt(int columnIndex) {
		// Column 3 returns the hh:mm:ss text rather than milliseconds. Columns 18 to 20 read the
		// maintenance array, and any unknown index returns null.
		switch (columnIndex) {
		case 0:
			return validada;
		case 1:
			return fechaInicioDetencion;
		case 2:
			return fechaTerminoDetencion;
		case 3:
			return getDuracionHorometro();
		case 4:
			return codigoEquipo;
		case 5:
			return costoDetencion;
		case 6:
			return destinoFinal;
		case 7:
			return tipoDetencion;
		case 8:
			return sintomaFalla;
		case 9:
			return modoFalla;
		case 10:
			return causaFalla;
		case 11:
			return orden;
		case 12:
			return aviso;
		case 13:
			return enviarAviso;
		case 14:
			return detieneSistema;
		case 15:
			return comentario;
		case 16:
			return usuarioUltimaMod;
		case 17:
			return fechaUltimaMod;
		case 18:
		case 19:
		case 20:
			// Subtracting 18 maps columns 18, 19 and 20 to array slots 0, 1 and 2.
			return tiemposMantenimiento[columnIndex - 18];
		case 21:
			return codigoDetencion;
		case 22:
			return id;
		case 23:
			return activa;
		default:
			return null;
		}
	}

	/**
	 * Los textos se pasan a su tipo: fechas con OUTPUT_DATE_FORMAT, duracion como hh:mm:ss o
	 * milisegundos, costo y tiempos como numero, y los si/no como 1/0, true/false, si/no o X.
	 */
	@Override
	public void setColumnValueAt(Object colValue, int columnIndex) throws ParseException, NumberFormatException {
		// Text is trimmed, but null stays null, so the text setters below can store null instead
		// of the NO_CONFIGURADO placeholder.
		String text = colValue != null ? colValue.toString().trim() : null;
		switch (columnIndex) {
		case 0:
			setValidada(toBoolean(colValue));
			break;
		case 1:
			setFechaInicioDetencion(toDate(colValue));
			break;
		case 2:
			setFechaTerminoDetencion(toDate(colValue));
			break;
		case 3:
			// Writes the duration directly, so it stays out of step with the dates until the next
			// date change. Column 0 and other non-date columns never touch the duration.
			setDuracionDetencion(toDuration(text));
			break;
		case 4:
			setCodigoEquipo(text);
			break;
		case 5:
			// Accepts a decimal comma: "12,5" becomes 12.5. Empty text gives 0.0, and non-numeric
			// text throws NumberFormatException.
			setCostoDetencion(text == null || text.isEmpty() ? 0.0 : Double.valueOf(text.replace(',', '.')));
			break;
		case 6:
			setDestinoFinal(text);
			break;
		case 7:
			setTipoDetencion(text);
			break;
		case 8:
			setSintomaFalla(text);
			break;
		case 9:
			setModoFalla(text);
			break;
		case 10:
			setCausaFalla(text);
			break;
		case 11:
			setOrden(text);
			break;
		case 12:
			setAviso(text);
			break;
		case 13:
			setEnviarAviso(toBoolean(colValue));
			break;
		case 14:
			setDetieneSistema(toBoolean(colValue));
			break;
		case 15:
			setComentario(text);
			break;
		case 16:
			setUsuarioUltimaMod(text);
			break;
		case 17:
			setFechaUltimaMod(toDate(colValue));
			break;
		case 18:
		case 19:
		case 20:
			// Writes into the current array in place; empty text stores 0.
			tiemposMantenimiento[columnIndex - 18] = text == null || text.isEmpty() ? 0L : Long.valueOf(text);
			break;
		case 21:
			setCodigoDetencion(text);
			break;
		case 22:
			// Empty text resets the id to the sentinel for a stop that is not stored.
			setId(text == null || text.isEmpty() ? NEW_STOP_NOT_INCLUDED_CODE : Integer.parseInt(text));
			break;
		case 23:
			setActiva(toBoolean(colValue));
			break;
		default:
			break;
		}
	}

	private static boolean toBoolean(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		String text = value != null ? value.toString().trim() : "";
		// Only these spellings are true; null, "0", "no" and any other text give false.
		return text.equals("1") || text.equalsIgnoreCase("true") || text.equalsIgnoreCase("X")
				|| text.equalsIgnoreCase("si") || text.equalsIgnoreCase("sí");
	}

	private static Date toDate(Object value) throws ParseException {
		if (value == null || value instanceof Date) {
			// Null and Date values pass through as they are; only other values are parsed as text.
			return (Date) value;
		}
		String text = value.toString().trim();
		if (text.isEmpty()) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
		// A new formatter on each call, parsed in the application time zone, so a string shown by
		// toClipboard can be read back.
		format.setTimeZone(RMDTimeZoneFactory.getTimeZone());
		return format.parse(text);
	}

	/**
	 * "hh:mm:ss" o milisegundos.
	 */
	private static Long toDuration(String text) {
		if (text == null || text.isEmpty()) {
			return 0L;
		}
		// Fields are read from left to right in base 60. Example: "01:30:15" gives (1*60+30)*60+15
		// = 5415 s = 5415000 ms, and "90:00" reads as minutes and seconds, giving 5400000 ms.
		if (text.contains(":")) {
			String[] parts = text.split(":");
			long ms = 0;
			for (String part : parts) {
				ms = ms * 60 + Long.parseLong(part.trim());
			}
			return ms * 1000;
		}
		// Text without a colon is raw milliseconds.
		return Long.valueOf(text);
	}

	/**
	 * Misma detencion: mismo equipo, inicios a lo mas rangeInit ms y terminos a lo mas rangeFinal
	 * ms de distancia (sin termino, ambas abiertas).
	 */
	@Override
	public boolean equals(IRMDStop detencion, Long rangeInit, Long rangeFinal) {
		// The equipment code must match exactly; a stop without a code never matches anything.
		if (detencion == null || codigoEquipo == null || !codigoEquipo.equals(detencion.getCodigoEquipo())) {
			return false;
		}
		if (!near(fechaInicioDetencion, detencion.getFechaInicioDetencion(), rangeInit)) {
			return false;
		}
		return near(fechaTerminoDetencion, detencion.getFechaTerminoDetencion(), rangeFinal);
	}

	private static boolean near(Date a, Date b, Long range) {
		if (a == null || b == null) {
			// Two missing dates match, for example two open stops with no end, but a missing date
			// never matches a present one.
			return a == null && b == null;
		}
		// A null tolerance means the times must be identical. Example: starts 1500 ms apart match
		// with range 2000 but not with range 1000.
		long r = range != null ? range : 0L;
		return Math.abs(a.getTime() - b.getTime()) <= r;
	}

	@Override
	public boolean equals(IRMDStop detencion, Long range) {
		// Uses the same tolerance for the start and the end.
		return equals(detencion, range, range);
	}

	@Override
	public boolean equals(IRMDStop detencion, Long range, boolean checkStopStates) {
		if (!equals(detencion, range)) {
			return false;
		}
		if (checkStopStates) {
			// With checkStopStates, the validated, registered and active flags must also agree;
			// the open and overlap flags are not compared.
			return validada == detencion.isValidada() && registrada == detencion.isRegistrada()
					&& activa == detencion.isActiva();
		}
		return true;
	}

	@Override
	public boolean equals(IRMDStop detencion, Long range, boolean checkLastModified, boolean checkValidity,
			boolean checkResolve) {
		if (!equals(detencion, range)) {
			return false;
		}
		// The last modification time is compared exactly, with no tolerance, and null equals only
		// null.
		if (checkLastModified && !same(fechaUltimaMod, detencion.getFechaUltimaMod())) {
			return false;
		}
		if (checkValidity && validada != detencion.isValidada()) {
			return false;
		}
		if (checkResolve) {
			// checkResolve compares the classification: type, mode, cause and symptom.
			return same(tipoDetencion, detencion.getTipoDetencion()) && same(modoFalla, detencion.getModoFalla())
					&& same(causaFalla, detencion.getCausaFalla()) && same(sintomaFalla, detencion.getSintomaFalla());
		}
		return true;
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Hereda de la otra detencion su identidad en el almacen y lo ingresado por el usuario.
	 */
	@Override
	public void inheritStop(IRMDStop detencion) {
		// Copies the identity and user-entered data only; the dates, duration, equipment, open and
		// overlap flags of this stop stay as they are.
		setId(detencion.getId());
		setCodigoDetencion(detencion.getCodigoDetencion());
		setValidada(detencion.isValidada());
		setRegistrada(detencion.isRegistrada());
		setActiva(detencion.isActiva());
		setDestinoFinal(detencion.getDestinoFinal());
		setCostoDetencion(detencion.getCostoDetencion());
		setTipoDetencion(detencion.getTipoDetencion());
		setSintomaFalla(detencion.getSintomaFalla());
		setModoFalla(detencion.getModoFalla());
		setCausaFalla(detencion.getCausaFalla());
		setOrden(detencion.getOrden());
		setAviso(detencion.getAviso());
		setEnviarAviso(detencion.getEnviarAviso());
		setUsuarioUltimaMod(detencion.getUsuarioUltimaMod());
		setFechaUltimaMod(detencion.getFechaUltimaMod());
		setDetieneSistema(detencion.getDetieneSistema());
		setComentario(detencion.getComentario());
		// Cloned so the two stops never share one maintenance array.
		setTiemposMantenimiento(detencion.getTiemposMantenimiento() != null ? detencion.getTiemposMantenimiento().clone() : null);
		setNotice(detencion.getNotice());
	}

	/**
	 * Misma detencion por codigo (o, sin codigo, por equipo y fechas exactas).
	 */
	@Override
	public boolean equals(IRMDStop detencion) {
		if (detencion == null) {
			return false;
		}
		// When both stops have a code, the code decides on its own, even if the dates differ.
		if (codigoDetencion != null && detencion.getCodigoDetencion() != null) {
			return codigoDetencion.equals(detencion.getCodigoDetencion());
		}
		// Otherwise the match needs the same equipment and exactly the same start and end.
		return equals(detencion, 0L);
	}

	/**
	 * Aplica el tipo y la clasificacion (modo, causa, sintoma) de otra detencion. El tipo debe
	 * estar habilitado para el equipo o ser DNC.
	 */
	@Override
	public boolean setTupleType(IRMDStop stop, TupleType type, Subsystem subsystem, String modo, String causa,
			String sintoma) {
		// A null type changes nothing and returns false. Null mode, cause or symptom values are
		// stored as the NO_CONFIGURADO placeholder.
		if (type == null) {
			return false;
		}
		setTipoDetencion(type.getName());
		setModoFalla(modo != null ? modo : Keys.NO_CONFIGURADO);
		setCausaFalla(causa != null ? causa : Keys.NO_CONFIGURADO);
		setSintomaFalla(sintoma != null ? sintoma : Keys.NO_CONFIGURADO);
		if (stop != null) {
			// detieneSistema is taken from the reference stop only when one is given.
			setDetieneSistema(stop.getDetieneSistema());
		}
		return true;
	}

	@Override
	public boolean setTupleType(TupleType type) {
		if (type == null) {
			return false;
		}
		setTipoDetencion(type.getName());
		return true;
	}

	/**
	 * Tupla del repositorio de la detencion. Faltando inicio, duracion (o termino), equipo o tipo
	 * es RMESMinFieldsException; faltando un campo marcado en flags (por indice de campo) es
	 * CustomMinFieldsException.
	 */
	@Override
	public Tuple convertToTuple(List<Boolean> flags) throws RMESMinFieldsException, CustomMinFieldsException {
		// The RMES minimum checks run first, so a missing start, duration, equipment or type is
		// reported as RMESMinFieldsException before any configured field.
		Tuple tuple = convertToTuple();
		if (flags != null) {
			// Flag i refers to column i. Boolean columns, the id and the duration text (column 3)
			// are never null, so flags on them never fail.
			for (int i = 0; i < flags.size() && i < StopModeManager.NUMBER_OF_FIELDS_REAL; i++) {
				if (Boolean.TRUE.equals(flags.get(i)) && isEmptyField(getColumnValueAt(i))) {
					throw new CustomMinFieldsException(Keys.get("Falta_el_campo") + ": "
							+ StopModeManager.getKeyFromIndex(i));
				}
			}
		}
		return tuple;
	}

	private static boolean isEmptyField(Object value) {
		if (value == null) {
			return true;
		}
		String text = value.toString().trim();
		// The NO_CONFIGURADO placeholder counts as empty, like blank text.
		return text.isEmpty() || text.equals(Keys.NO_CONFIGURADO);
	}

	@Override
	public Tuple convertToTuple() throws RMESMinFieldsException {
		if (fechaInicioDetencion == null) {
			throw new RMESMinFieldsException(StopModeManager.getKeyFromIndex(1));
		}
		Long duracion = duracionDetencion;
		// When an end exists, the duration is taken from the dates and the stored duration is
		// ignored.
		if (fechaTerminoDetencion != null) {
			duracion = getRealDuration(fechaInicioDetencion, fechaTerminoDetencion);
		}
		// An end equal to the start gives 0 and is accepted, but with no end a stored duration of
		// 0 is rejected. A negative duration is always rejected.
		if (duracion == null || duracion < 0 || (fechaTerminoDetencion == null && duracion == 0)) {
			throw new RMESMinFieldsException(StopModeManager.getKeyFromIndex(3));
		}
		if (codigoEquipo == null || codigoEquipo.trim().isEmpty()) {
			throw new RMESMinFieldsException(StopModeManager.getKeyFromIndex(4));
		}
		// A type that does not parse is a missing minimum field; there is no fallback to a default
		// type.
		TupleType tt = TupleType.parse(tipoDetencion);
		if (tt == null) {
			throw new RMESMinFieldsException(StopModeManager.getKeyFromIndex(7));
		}
		Tuple tuple = new Tuple(fechaInicioDetencion, duracion);
		tuple.setTupleType(tt);
		tuple.setNickTuple(codigoEquipo);
		// A null cost is sent as 0.0.
		tuple.setCost(costoDetencion != null ? costoDetencion : 0.0);
		tuple.setSystemDetention(detieneSistema);
		// The placeholder is not sent, so the tuple keeps its own default for each classification
		// field left unset.
		if (!Keys.NO_CONFIGURADO.equals(modoFalla)) {
			tuple.setFailureModeId(modoFalla);
		}
		if (!Keys.NO_CONFIGURADO.equals(causaFalla)) {
			tuple.setCauseId(causaFalla);
		}
		if (!Keys.NO_CONFIGURADO.equals(sintomaFalla)) {
			tuple.setSymptomId(sintomaFalla);
		}
		if (!Keys.NO_CONFIGURADO.equals(orden)) {
			tuple.setOrder(orden);
		}
		// The comment is always set, including an empty one.
		tuple.setComment(comentario);
		return tuple;
	}

	/**
	 * Rendimiento del equipo en el tiempo de la detencion (sin produccion: tiempo operativo perdido).
	 */
	@Override
	public IRMDPerformance convertToProduction(IMesNode node) {
		// A given node's nickname replaces the stop's own equipment code.
		RMDPerformance performance = new RMDPerformance(node != null ? node.getNickname() : codigoEquipo);
		performance.setFechaInicio(fechaInicioDetencion);
		performance.setFechaTermino(fechaTerminoDetencion);
		// Runs after both date setters, so the stop's stored duration overrides the value
		// recomputed from the dates.
		performance.setDuracion(duracionDetencion);
		performance.setTipo(tipoDetencion);
		performance.setComentario(comentario);
		return performance;
	}

	@Override
	public Long[] getTiemposMantenimiento() {
		return tiemposMantenimiento;
	}

	@Override
	public void setTiemposMantenimiento(Long[] mantenimiento) {
		// Null is replaced by three zeros, so columns 18 to 20 never hit a null array.
		this.tiemposMantenimiento = mantenimiento != null ? mantenimiento : new Long[] { 0L, 0L, 0L };
	}

	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public void setStatus(List<Boolean> flags) {
		// Outcomes: a missing RMES field gives 5, a missing configured field gives 2, a DNC type
		// gives 3, and anything else gives 4. Runtime errors count as 5.
		try {
			convertToTuple(flags);
			TupleType tt = TupleType.parse(tipoDetencion);
			this.status = (tt != null && tt.isDNC()) ? 3 : 4;
		} catch (RMESMinFieldsException e) {
			this.status = 5;
		} catch (CustomMinFieldsException e) {
			this.status = 2;
		} catch (RuntimeException e) {
			this.status = 5;
		}
	}

	/**
	 * Duracion como hh:mm:ss (las horas no se cortan en 24).
	 */
	@Override
	public String getDuracionHorometro() {
		// Example: 3725000 ms gives 1 h with 125000 ms left, then 2 min with 5000 ms left, then 5
		// s, shown as "01:02:05". Hours beyond 99 simply print with more digits.
		long duracion = duracionDetencion != null ? duracionDetencion : 0L;
		DecimalFormat df = new DecimalFormat("00");
		long horas = duracion / 3600000L;
		duracion = duracion % 3600000L;
		long min = duracion / 60000L;
		duracion = duracion % 60000L;
		long secs = duracion / 1000L;
		return df.format(horas) + ":" + df.format(min) + ":" + df.format(secs);
	}

	/**
	 * Campos de la detencion separados por tabulador, en el orden de StopModeManager.
	 */
	@Override
	public String toClipboard() {
		SimpleDateFormat format = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
		format.setTimeZone(RMDTimeZoneFactory.getTimeZone());
		StringBuilder sb = new StringBuilder();
		// Dates use the same format and zone that toDate parses, and null values become empty
		// cells.
		for (int i = 0; i < StopModeManager.NUMBER_OF_FIELDS_REAL; i++) {
			if (i > 0) {
				sb.append('\t');
			}
			Object value = getColumnValueAt(i);
			sb.append(value instanceof Date ? format.format((Date) value) : (value != null ? value.toString() : ""));
		}
		return sb.toString();
	}

	@Override
	public boolean isOverlap() {
		return overlap;
	}

	@Override
	public void setOverlap(boolean overlap) {
		this.overlap = overlap;
	}

	@Override
	public boolean isActiva() {
		return activa;
	}

	@Override
	public void setActiva(boolean activa) {
		this.activa = activa;
	}

	@Override
	public IRMDHistoricStop toHistoric() {
		RMDHistoricStop historic = new RMDHistoricStop(id);
		// The historic copy takes the stop's id and fills the rest of its data from this stop.
		historic.loadFromStop(this);
		return historic;
	}

	@Override
	public boolean isExportableToRepo() {
		// Only active, validated stops go to the repository.
		return isActiva() && isValidada();
	}

	@Override
	public boolean isExportableToPDF() {
		// PDF and CSV export need an active stop that has been modified at least once.
		return isActiva() && fechaUltimaMod != null;
	}

	@Override
	public boolean isExportableToCSV() {
		return isActiva() && fechaUltimaMod != null;
	}

	@Override
	public RMDStopContainer packToContainer() {
		// Carries the dates, classification and user data, but not the final destination, id,
		// code, state flags or maintenance times.
		RMDStopContainer c = new RMDStopContainer(fechaInicioDetencion, fechaTerminoDetencion, tipoDetencion);
		c.setDuracion(duracionDetencion);
		c.setCodigoEquipo(codigoEquipo);
		c.setCosto(costoDetencion);
		c.setSintomaFalla(sintomaFalla);
		c.setModoFallaId(modoFalla);
		c.setCausaFalla(causaFalla);
		c.setOrden(orden);
		c.setAviso(aviso);
		c.setEnviarAviso(enviarAviso);
		c.setUsuarioUltimaMod(usuarioUltimaMod);
		c.setFechaUltimaMod(fechaUltimaMod);
		c.setDetieneSistema(detieneSistema);
		c.setComentario(comentario);
		return c;
	}

	@Override
	public void cloneToStop(IRMDStop detencion) {
		// The dates are set first and the duration afterwards, so the target ends up with this
		// stop's stored duration, not one recomputed from the dates.
		detencion.setFechaInicioDetencion(fechaInicioDetencion);
		detencion.setFechaTerminoDetencion(fechaTerminoDetencion);
		detencion.setDuracionDetencion(duracionDetencion);
		detencion.setCodigoEquipo(codigoEquipo);
		// inheritStop copies ids and user data, but it does not copy the open or overlap flags, so
		// those two are set explicitly afterwards.
		detencion.inheritStop(this);
		detencion.setAbierta(abierta);
		detencion.setOverlap(overlap);
	}
}
