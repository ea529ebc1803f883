package cl.cgs.rmesdata.transform.core.data.performance;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmesdata.transform.exception.RMESMinFieldsException;

import java.util.Date;
import java.util.List;

/**
 * Rendimiento (performance) de un equipo en un intervalo: lo que produjo bajo su capacidad, como
 * perdida por rendimiento. Se valida y registra como las detenciones.
 */
public interface IRMDPerformance extends Comparable<IRMDPerformance> {

	/**
	 * Day first, 24-hour clock, to the second.
	 */
	String OUTPUT_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";

	int getId();

	void setId(int id);

	String getCodigoRendimiento();

	void setCodigoRendimiento(String codigo);

	void generarCodigoRendimiento();

	String getCodigoEquipo();

	void setCodigoEquipo(String codigoEquipo);

	Date getFechaInicio();

	void setFechaInicio(Date fechaInicio);

	Date getFechaTermino();

	void setFechaTermino(Date fechaTermino);

	/** Duracion en milisegundos */
	long getDuracion();

	/**
	 * Boxed so that null can be stored; RMDPerformance then reports 0 from getDuracion.
	 */
	void setDuracion(Long duracion);

	/** Produccion del intervalo */
	double getProduccion();

	void setProduccion(double produccion);

	String getTipo();

	void setTipo(String tipo);

	String getComentario();

	void setComentario(String comentario);

	boolean isValidada();

	void setValidada(boolean validada);

	boolean isRegistrada();

	void setRegistrada(boolean registrada);

	boolean isAbierta();

	void setAbierta(boolean abierta);

	boolean isActiva();

	void setActiva(boolean activa);

	boolean isOverlap();

	/**
	 * Boxed; RMDPerformance treats null as false.
	 */
	void setOverlap(Boolean overlap);

	String getUsuarioUltimaMod();

	void setUsuarioUltimaMod(String usuario);

	Date getFechaUltimaMod();

	void setFechaUltimaMod(Date fecha);

	void updateUltimaModificacion(boolean registrada, boolean automatic);

	/** 4 con los campos minimos, 5 sin ellos */
	int getStatus();

	void setStatus(List<Boolean> minFields);

	boolean isOnRange(Date inicio, Date termino);

	/**
	 * RMDPerformance matches on equipo and start only, ignoring end, type and production.
	 */
	boolean isContained(List<IRMDPerformance> performances);

	Tuple convertToTuple() throws RMESMinFieldsException;
}
