/*
 * Holds one equipment performance interval and turns it into a repository tuple. Setting either
 * date recomputes the duration once both dates are known, while setDuracion overwrites it until
 * the next date change. convertToTuple checks for a start, a positive duration and an equipment
 * code before it builds the tuple, and setStatus reruns that check to store 4 on success or 5 on
 * any failure. Generated codes, range checks and the containment test all key on the start date
 * and the equipment code.
 */
package cl.cgs.rmesdata.transform.core.data.performance;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.transform.core.login.RMDCredentialManager;
import cl.cgs.rmesdata.transform.core.time.RMDTimeZoneFactory;
import cl.cgs.rmesdata.transform.exception.RMESMinFieldsException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Rendimiento de un equipo en un intervalo; pasa al repositorio como tupla de perdidas por
 * rendimiento (PPR).
 */
public class RMDPerformance implements IRMDPerformance {

	/**
	 * Sentinel id kept until setId assigns a real one from storage.
	 */
	public static int NEW_PERFORMANCE_NOT_INCLUDED_CODE = -1;

	protected int id = NEW_PERFORMANCE_NOT_INCLUDED_CODE;
	protected String codigoRendimiento = null;
	protected String codigoEquipo = null;
	protected Date fechaInicio = null;
	protected Date fechaTermino = null;
	protected Long duracion = 0L;
	protected double produccion = 0.0;
	protected String tipo = TupleType.PPR.getName();
	protected String comentario = "";
	protected boolean validada = false;
	protected boolean registrada = false;
	protected boolean abierta = false;
	protected boolean activa = true;
	protected boolean overlap = false;
	protected String usuarioUltimaMod = null;
	protected Date fechaUltimaMod = null;
	/**
	 * Starting status; setStatus only ever writes 4 or 5, so 2 means setStatus has not run yet.
	 */
	protected int status = 2;

	/**
	 * Formatter used only for generated codes; each instance owns one because SimpleDateFormat
	 * keeps mutable state, and the constructor sets its zone.
	 */
	private final DateFormat codeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public RMDPerformance() {
		// Codes follow the application time zone from RMDTimeZoneFactory rather than the JVM
		// default.
		codeFormat.setTimeZone(RMDTimeZoneFactory.getTimeZone());
	}

	public RMDPerformance(String codigoEquipo) {
		// Calls this() first so the formatter zone is set before the equipment code is stored.
		this();
		this.codigoEquipo = codigoEquipo;
	}

	@Override
	public int compareTo(IRMDPerformance o) {
		if (fechaInicio == null || o.getFechaInicio() == null) {
			// A missing start sorts before any dated performance, and two missing starts compare
			// as equal, so sorting never throws on null dates.
			return fechaInicio == null ? (o.getFechaInicio() == null ? 0 : -1) : 1;
		}
		return fechaInicio.compareTo(o.getFechaInicio());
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
	public String getCodigoRendimiento() {
		return codigoRendimiento;
	}

	@Override
	public void setCodigoRendimiento(String codigo) {
		this.codigoRendimiento = codigo;
	}

	/**
	 * "RD" + inicio (yyyy-MM-dd HH:mm:ss, "0" sin inicio) + codigo de equipo.
	 */
	@Override
	public void generarCodigoRendimiento() {
		// Example: equipment "E1" with a start gives "RD" + formatted start + "E1"; with no start
		// it gives "RD0E1". A null equipment code is appended as the text "null".
		String fechaStr = fechaInicio != null ? codeFormat.format(fechaInicio) : "0";
		setCodigoRendimiento("RD" + fechaStr + codigoEquipo);
	}

	@Override
	public String getCodigoEquipo() {
		return codigoEquipo;
	}

	@Override
	public void setCodigoEquipo(String codigoEquipo) {
		this.codigoEquipo = codigoEquipo;
	}

	@Override
	public Date getFechaInicio() {
		return fechaInicio;
	}

	@Override
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
		updateDuration();
	}

	@Override
	public Date getFechaTermino() {
		return fechaTermino;
	}

	@Override
	public void setFechaTermino(Date fechaTermino) {
		this.fechaTermino = fechaTermino;
		updateDuration();
	}

	private void updateDuration() {
		// The duration is recomputed only when both dates are present, so clearing one date keeps
		// the previous duration. An end 90000 ms after the start gives 90000; an end before the
		// start gives a negative value.
		if (fechaInicio != null && fechaTermino != null) {
			duracion = fechaTermino.getTime() - fechaInicio.getTime();
		}
	}

	@Override
	public long getDuracion() {
		// setDuracion can store null in the boxed field, so null reads as 0 here and in
		// convertToTuple.
		return duracion != null ? duracion : 0L;
	}

	@Override
	public void setDuracion(Long duracion) {
		this.duracion = duracion;
	}

	@Override
	public double getProduccion() {
		return produccion;
	}

	@Override
	public void setProduccion(double produccion) {
		this.produccion = produccion;
	}

	@Override
	public String getTipo() {
		return tipo;
	}

	@Override
	public void setTipo(String tipo) {
		this.tipo = tipo;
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
	public boolean isValidada() {
		return validada;
	}

	@Override
	public void setValidada(boolean validada) {
		this.validada = validada;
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
	public boolean isAbierta() {
		return abierta;
	}

	@Override
	public void setAbierta(boolean abierta) {
		this.abierta = abierta;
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
	public boolean isOverlap() {
		return overlap;
	}

	@Override
	public void setOverlap(Boolean overlap) {
		// A null Boolean counts as false.
		this.overlap = overlap != null && overlap;
	}

	@Override
	public String getUsuarioUltimaMod() {
		return usuarioUltimaMod;
	}

	@Override
	public void setUsuarioUltimaMod(String usuario) {
		this.usuarioUltimaMod = usuario;
	}

	@Override
	public Date getFechaUltimaMod() {
		return fechaUltimaMod;
	}

	@Override
	public void setFechaUltimaMod(Date fecha) {
		this.fechaUltimaMod = fecha;
	}

	@Override
	public void updateUltimaModificacion(boolean registrada, boolean automatic) {
		// Automatic changes are signed with the fixed "Automatico" user, and manual ones with the
		// logged-in name in RMDCredentialManager.USERNAME.
		setUsuarioUltimaMod(automatic ? "Automatico" : RMDCredentialManager.USERNAME);
		setFechaUltimaMod(Calendar.getInstance().getTime());
		setRegistrada(registrada);
	}

	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public void setStatus(List<Boolean> minFields) {
		// The status comes only from whether convertToTuple succeeds. Runtime failures raised
		// while the tuple is built also count as missing minimum fields (5).
		try {
			convertToTuple();
			status = 4;
		} catch (RMESMinFieldsException | RuntimeException e) {
			status = 5;
		}
	}

	/**
	 * Comienza en [inicio, termino).
	 */
	@Override
	public boolean isOnRange(Date inicio, Date termino) {
		// The start is inclusive and the end exclusive: a start equal to inicio is in range, and
		// one equal to termino is not. A performance with no start is never in range. Both bounds
		// must be non-null, because Date.before throws on null.
		return fechaInicio != null && !fechaInicio.before(inicio) && fechaInicio.before(termino);
	}

	/**
	 * Hay en la lista uno del mismo equipo con el mismo inicio.
	 */
	@Override
	public boolean isContained(List<IRMDPerformance> performances) {
		for (IRMDPerformance p : performances) {
			// Matches on equipment and exact start only; end, duration and id are ignored. A
			// performance with no code or no start never matches.
			if (codigoEquipo != null && codigoEquipo.equals(p.getCodigoEquipo()) && fechaInicio != null
					&& fechaInicio.equals(p.getFechaInicio())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Tuple convertToTuple() throws RMESMinFieldsException {
		if (fechaInicio == null) {
			throw new RMESMinFieldsException("Fecha Inicio");
		}
		// Reads through getDuracion so that a null duration fails as 0; zero and negative
		// durations are also rejected.
		if (getDuracion() <= 0) {
			throw new RMESMinFieldsException("Duracion");
		}
		if (codigoEquipo == null || codigoEquipo.trim().isEmpty()) {
			throw new RMESMinFieldsException("Codigo Equipo");
		}
		// When tipo does not parse to a TupleType, the tuple falls back to PPR instead of failing.
		TupleType tt = TupleType.parse(tipo);
		Tuple tuple = new Tuple(fechaInicio, getDuracion());
		tuple.setTupleType(tt != null ? tt : TupleType.PPR);
		tuple.setNickTuple(codigoEquipo);
		// Performance tuples are always marked as not stopping the system.
		tuple.setSystemDetention(false);
		// The placeholder value is left out so that it never reaches the repository as a comment.
		if (comentario != null && !comentario.equals(Keys.NO_CONFIGURADO)) {
			tuple.setComment(comentario);
		}
		return tuple;
	}
}
