/*
 * Abstract base for historic stop records: it holds the stop's fields with their starting values
 * and implements the plain accessors, leaving the rest of IRMDHistoricStop to subclasses. Each
 * constructor sets the application time zone on the calendar constant, which is static in the
 * interface and so shared by every stop. Setting the end date also derives the duration from the
 * two dates. compareTo orders stops by last-modification date, setTipo accepts only types allowed
 * by the persisted preferences, and getDuracionHorometro renders the stored duration as a clock
 * string.
 */
package cl.cgs.rmesdata.transform.core.data.stops.historic;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.transform.core.time.RMDTimeZoneFactory;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/**
 * Permite definir una plantilla abstracta para una detención, a fin de
 * establecer los métodos necesarios para usar la detención en diferentes
 * implementaciones.
 */
public abstract class ARMDHistoricStop implements IRMDHistoricStop {

	// ------------------------------------------------------------------------
	// Constantes
	// ------------------------------------------------------------------------
	/**
	 * Número usado para saber cuándo no es parte del repositorio, ya que parte
	 * con ID = -1 cuando es nuevo
	 */
	public static int NEW_STOP_NOT_INCLUDED_CODE = -1;

	// ========================================================================
	// Atributos
	// ========================================================================

	protected boolean validada = false;

	/**
	 * Atributos de la detención
	 */
	protected Date fechaInicioDetencion = null;
	protected Date fechaTerminoDetencion = null;
	/**
	 * The bit pattern of 0.0 is zero, so a new stop starts with a duration of 0 ms.
	 */
	protected Long duracionDetencion = Double.doubleToLongBits(0.0);
	protected String codigoEquipo = null;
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
	protected boolean activa = true;
	protected int idStop = -1;
	protected int id = RMDHistoricStop.NEW_STOP_NOT_INCLUDED_CODE;
	protected int status = 2;
	private DateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	
	TimeZone gmtTime = TimeZone.getTimeZone("GMT");


	public ARMDHistoricStop() {
		// Every new instance resets the time zone of the shared calendar, so this affects every
		// stop that uses it, not just this one.
		calendar.setTimeZone(RMDTimeZoneFactory.getTimeZone());
		gmtFormat.setTimeZone(RMDTimeZoneFactory.getTimeZone());
	}

	public ARMDHistoricStop(int idStop) {
		setIdStop(idStop);
		calendar.setTimeZone(RMDTimeZoneFactory.getTimeZone());
		gmtFormat.setTimeZone(RMDTimeZoneFactory.getTimeZone());
	}

	// ------------------------------------------------------------------------
	// Métodos
	// ------------------------------------------------------------------------

	/**
	 * Permite ordenar/comparar detenciones en un árbol, o conjunto de objetos
	 * ordenados
	 */
	public int compareTo(IRMDHistoricStop o) {

		// A stop with no last-modification date sorts before any stop that has one. Two stops
		// with no date compare as equal.
		if (this.fechaUltimaMod == null) {
			return o.getFechaUltimaMod() == null ? 0 : -1;
		}

		// Only the other stop lacks a date here, so this stop sorts after it.
		if (o.getFechaUltimaMod() == null) {
			return 1;
		}

		// With both dates present, the order is chronological by last modification.
		return this.fechaUltimaMod.compareTo(o.getFechaUltimaMod());
	}

	public String getOrden() {
		return this.orden;
	}

	public void setOrden(String orden) {
		this.orden = orden;
	}

	public boolean getDetieneSistema() {
		return this.detieneSistema;
	}

	public void setDetieneSistema(boolean detiene) {
		this.detieneSistema = detiene;
	}

	public boolean isValidada() {
		return validada;
	}

	public void setValidar(boolean validada) {
		this.validada = validada;
	}

	public String getComentario() {
		return this.comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	public Date getFechaInicio() {
		return fechaInicioDetencion;
	}

	public final void setFechaInicio(Date fechaInicio) {
		this.fechaInicioDetencion = fechaInicio;
	}

	public Date getFechaTermino() {
		return fechaTerminoDetencion;
	}

	public final void setFechaTermino(Date fechaTermino) {
		this.fechaTerminoDetencion = fechaTermino;

		// The duration is recomputed only when both dates are present, so setFechaInicio must be
		// called before setFechaTermino. For example, a start of 10:00:00 and an end of 10:05:30
		// store 330000 ms.
		if (fechaInicioDetencion != null && fechaTerminoDetencion != null) {
			Long duration = ARMDHistoricStop.getRealDuration(fechaInicioDetencion, fechaTerminoDetencion);

			this.setDuracion(duration);
		}

		return;
	}

	/**
	 * The result is in milliseconds and is negative when the end precedes the start. Both dates
	 * must be non-null.
	 */
	public static long getRealDuration(Date fechaInicio, Date fechaTermino) {
		return fechaTermino.getTime() - fechaInicio.getTime();
	}

	public long getDuracion() {
		// The field is unboxed here, so a null duration set by a subclass throws
		// NullPointerException.
		return this.duracionDetencion;
	}

	public final void setDuracion(long duracion) {
		this.duracionDetencion = duracion;
	}

	public String getCodigoEquipo() {
		return this.codigoEquipo;
	}

	public final void setCodigoEquipo(String codigoEquipo) {
		this.codigoEquipo = codigoEquipo;
	}

	public double getCosto() {
		return this.costoDetencion;
	}

	public void setCosto(double costo) {
		this.costoDetencion = costo;
	}

	public String getTipo() {
		return tipoDetencion;
	}

	public void setTipo(String tipo) {
		// A null tipo throws NullPointerException here. The unconfigured marker and the DNC type
		// are accepted without consulting preferences.
		if (tipo.equals(Keys.NO_CONFIGURADO)) {
			tipoDetencion = tipo;
		} else if (tipo.equals(TupleType.DNC.getName())) {
			tipoDetencion = tipo;
		} else {
			RMDDataManager rmdDataManager = RMDDataManager.getInstance();
			RMDPersistent preferences = rmdDataManager.getData();
			Map<String, Boolean> mapTupleType = preferences.getMapTupleType();
			try {
				// Only types mapped to true are stored. A false entry leaves the previous type
				// unchanged. An unknown type gives null, and unboxing it throws; the exception is
				// caught below, so the previous type is kept in that case as well.
				if (mapTupleType.get(tipo) == true) {
					tipoDetencion = tipo;
				}
			} catch (Exception e) {
				// tipo no existe... se conservará el Campo Anterior
			}
		}

	}

	public String getSintoma() {
		return this.sintomaFalla;
	}

	public void setSintoma(String sintoma) {
		this.sintomaFalla = sintoma;
	}

	public String getModo() {
		return this.modoFalla;
	}

	public void setModo(String modo) {
		this.modoFalla = modo;
	}

	public String getCausa() {
		return this.causaFalla;
	}

	public void setCausa(String causa) {
		this.causaFalla = causa;
	}

	public String getAviso() {
		return this.aviso;
	}

	public void setAviso(String aviso) {
		this.aviso = aviso;
	}

	public boolean getEnviarAviso() {
		return this.enviarAviso;
	}

	public void setEnviarAviso(boolean enviarAviso) {
		this.enviarAviso = enviarAviso;
	}

	public String getUsuarioUltimaMod() {
		return this.usuarioUltimaMod;
	}

	public void setUsuarioUltimaMod(String usuario) {
		this.usuarioUltimaMod = usuario;
	}

	public Date getFechaUltimaMod() {
		return this.fechaUltimaMod;
	}

	public void setFechaUltimaMod(Date fecha) {
		this.fechaUltimaMod = fecha;
	}

	public boolean isActiva() {
		return this.activa;
	}

	public void setActiva(boolean activa) {
		this.activa = activa;
	}

	/**
	 * Retorna la duración del programa DNC (DownTime) a partir del horómetro.
	 * 
	 * @return el string respectivo a la duración del horómetro de DownTime
	 */
	public String getDuracionHorometro() {
		String formatoMantencion = "00:00:00";
		if (this.duracionDetencion != null) {
			// The "00" pattern pads each part to at least two digits; hours above 99 print in
			// full.
			DecimalFormat decimalFormat = new DecimalFormat("00");
			long duracion = this.getDuracion();

			// Example: 3723000 ms gives 1 hour, leaving 123000; then 2 minutes, leaving 3000; then
			// 3 seconds, so the result is "01:02:03". Leftover milliseconds are dropped.
			int horas = new Long(duracion / 3600000l).intValue();
			duracion = duracion % 3600000l;
			int min = new Long(duracion / 60000l).intValue();
			duracion = duracion % 60000l;
			int secs = new Long(duracion / 1000l).intValue();

			formatoMantencion = decimalFormat.format(horas) + ":" + decimalFormat.format(min) + ":"
					+ decimalFormat.format(secs);
		}
		return formatoMantencion;
	}

	@Override
	public boolean isExportableToPDF() {
		// Only active stops that record a last-modification date are exported to PDF.
		return this.isActiva() && this.fechaUltimaMod != null;
	}
}
