package cl.cgs.rmesdata.transform.core.data.stops;

import cl.cgs.rmes.calculators.datafill.RMDStopContainer;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmesdata.transform.core.data.notice.IRMDNotice;
import cl.cgs.rmesdata.transform.core.data.performance.IRMDPerformance;
import cl.cgs.rmesdata.transform.core.data.stops.historic.IRMDHistoricStop;
import cl.cgs.rmesdata.transform.core.time.RMDTimeZoneFactory;
import cl.cgs.rmesdata.transform.exception.CustomMinFieldsException;
import cl.cgs.rmesdata.transform.exception.RMESMinFieldsException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Stops order by the rule each implementation gives in compareTo, so sorted sets and trees of
 * stops follow that rule and no other.
 */
public interface IRMDStop extends Comparable<IRMDStop> {

	/**
	 * Pattern shared by every implementation, e.g. "05-03-2021 14:07:09", with day first and a
	 * 24-hour clock.
	 */
	final static String OUTPUT_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";
	/**
	 * This formatter is one static instance held by the interface, so every implementing class and
	 * every thread uses the same object.
	 */
	final static SimpleDateFormat dateFormatter = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
	/**
	 * This is one Calendar for the whole interface. Any implementation that changes its time zone
	 * changes it for all other users too.
	 */
	final static Calendar calendar = Calendar.getInstance();
	/**
	 * The zone is read once, when the interface is initialised. Later changes in the factory are
	 * not seen here.
	 */
	final static TimeZone timeZone = RMDTimeZoneFactory.getTimeZone();
	
	
	/**
	 * Returns the notice linked to this stop.
	 */
	IRMDNotice getNotice();
	
	public void setNotice(IRMDNotice notice); 
	
	
	/**
	 * Permite "limpiar" la información disponible de un detención, para usarlo como
	 * envase vacío. Para usarse con cuidado.
	 */
	void clear();
	
	/**
	 * Retorna si la detención fue validada aún (true) o sólo fue creada (false).
	 * 
	 * @return el estado de validación
	 */
	boolean isValidada();

	/**
	 * Permite actualizar el estado del atributo de validación de la detención
	 * 
	 * @param validada
	 *            el nuevo estado de validación de la detención
	 */
	void setValidada(boolean validada);
	
	
	/**
	 * Open state of the stop. It is kept apart from the validated and registered states.
	 */
	void setAbierta(boolean abierta);
	
	boolean isAbierta();

	/**
	 * Permite ordenar/comparar detenciones en un árbol, o conjunto de objetos
	 * ordenados
	 */
	int compareTo(IRMDStop o);

	/**
	 * Permite saber si la presente detención está contenida en el intervalo
	 * para detenciones
	 * 
	 * @param stops
	 *            el arreglo de detenciones en un intervalo (inicio, fin)
	 * @return true o false, sobre si la detención está en el intervalo
	 */
	boolean isContained(List<IRMDStop> stops);

	/**
	 * Permite saber si las fechas de inicio y fin se encuentran dentro del
	 * rango para detenciones
	 * 
	 * @param inicio
	 *            fecha de inicio del rango
	 * @param termino
	 *            fecha de término del rango
	 * @return true o false, de acuerdo a la presencia
	 */
	boolean isOnRange(Date inicio, Date termino);

	/**
	 * Same check, with the range given in server time when isServer is true.
	 */
	boolean isOnRange(Date inicio, Date termino, boolean isServer);

	/**
	 * Retorna el atributo de la detención para saber si fue registrada
	 * (estado fijo) o si está en modo edición.
	 * 
	 * @return el estado de fijeza de la detención
	 */
	boolean isRegistrada();

	/**
	 * Permite actualizar el estado del atributo de registro de la detención
	 * 
	 * @param registrada
	 *            el nuevo estado del registro de la detención
	 */
	void setRegistrada(boolean registrada);

	/**
	 * Retorna el código de identificación de una detención
	 * 
	 * @return el código de identificación de una detención
	 */
	String getCodigoDetencion();

	/**
	 * Permite generar en el objeto la información necesaria para identificar
	 * unívocamente el presente objeto detención
	 */
	void generarCodigoDetencion();

	/**
	 * Permite establecer el código de identificación para la presente detención
	 * 
	 * @param codigoDetencion
	 *            el código de identificación para la detención
	 */
	void setCodigoDetencion(String codigoDetencion);

	/**
	 * This is the repository id of the stop.
	 */
	int getId();

	void setId(int id);
	
	/**
	 * The final destination is held twice, once as a plain string and once through its own getter
	 * and setter pair.
	 */
	String getDestinoFinalStr();
	
	void setDestinoFinalStr(String destinoFinalStr);
	
	String getDestinoFinal();
	
	void setDestinoFinal(String destinoFinal);

	String getOrden();

	String getAviso();
	
	void setAviso(String aviso);
	
	/**
	 * Says whether the notice of this stop should be sent.
	 */
	boolean getEnviarAviso();
	
	void setEnviarAviso(boolean enviarAviso);
	
	String getUsuarioUltimaMod();
	
	void setUsuarioUltimaMod(String usuarioUltimaMod);
	
	/**
	 * Refreshes the last-modification data. resetId asks the implementation to reset the id at the
	 * same time.
	 */
	void updateUltimaModificacion(boolean resetId);
	
	/**
	 * Same as the method above. onlyCurrentUser narrows the update to the current user.
	 */
	void updateUltimaModificacion(boolean resetId, boolean onlyCurrentUser);
	
	Date getFechaUltimaMod();
	
	void setFechaUltimaMod(Date date);

	void setOrden(String orden);
	
	boolean getDetieneSistema();
	
	void setDetieneSistema(boolean detieneSistema);
	
	String getComentario();
	
	void setComentario(String comentario);

	Date getFechaInicioDetencion();

	void setFechaInicioDetencion(Date fechaInicioDetencion);

	Date getFechaTerminoDetencion();

	void setFechaTerminoDetencion(Date fechaTerminoDetencion);

	/**
	 * Duration of the stop, boxed as a Long, so it can be null.
	 */
	Long getDuracionDetencion();

	void setDuracionDetencion(Long duracionDetencion);

	String getCodigoEquipo();

	void setCodigoEquipo(String equipo);

	/**
	 * Cost of the stop, boxed as a Double, so it can be null.
	 */
	Double getCostoDetencion();

	void setCostoDetencion(Double costoDetencion);

	String getTipoDetencion();

	void setTipoDetencion(String tipoDetencion);

	String getSintomaFalla();

	void setSintomaFalla(String sintomaFalla);

	String getModoFalla();

	void setModoFalla(String modoFalla);

	String getCausaFalla();

	void setCausaFalla(String causaFalla);

	/**
	 * Entrega el objeto respectivo a la columna indicada, en la detención
	 * encapsulada en el objeto.
	 * 
	 * @param columnIndex
	 *            el índice de columna del atributos solicitado
	 * @return el objeto respectivo al atributo solicitado
	 */
	Object getColumnValueAt(int columnIndex);


	/**
	 * Permite establecer un atributo dentro de la detención. Este se debe parsear hacia su forma original (duración, costo, fechas, etc.)
	 * @param colValue el valor a establecer
	 * @param columnIndex el índice de columna del atributo
	 */
	void setColumnValueAt(Object colValue, int columnIndex) throws ParseException, NumberFormatException;

	/**
	 * Permite saber si dos detenciones son equivalentes en un rango de tiempo
	 * determinado entre sus fechas de inicio y de termino.
	 * 
	 * @param detencion
	 *            la detención a comparar con el objeto
	 * @param rangeInit
	 *            el rango para la fecha de inicio
	 * @param rangeFinal
	 *            el rango para la fecha de término
	 * @return true o false, si las detenciones son iguales
	 */
	boolean equals(IRMDStop detencion, Long rangeInit, Long rangeFinal);

	/**
	 * Equality check that uses one tolerance for both the start date and the end date.
	 */
	boolean equals(IRMDStop detencion, Long range);

	/**
	 * Like equals(detencion, range). checkStopStates also compares the state flags of the stops.
	 */
	boolean equals(IRMDStop detencion, Long range, boolean checkStopStates);

	/**
	 * Each boolean switches one group of fields in or out of the comparison.
	 */
	boolean equals(IRMDStop detencion, Long range, boolean checkLastModified, boolean checkValidity,
			boolean checkResolve);

	/**
	 * Copies data from the given stop into this one.
	 */
	void inheritStop(IRMDStop detencion);

	/**
	 * This overload takes an IRMDStop, not an Object. Collections that call equals(Object) never
	 * reach it.
	 */
	boolean equals(IRMDStop detencion);
	
	/**
	 * Returns a boolean reporting whether the tuple type was applied. The dates are passed as
	 * strings.
	 */
	boolean setTupleType(IRMDStop stop, TupleType type, Subsystem subsystem, String user, String startDate, String finalDate);

	boolean setTupleType(TupleType type);

	/**
	 * Permite convertir la presente detención en una Tuple Repository válida
	 * 
	 * @param flags
	 *            los atributos de estado de equipo
	 * @return la Tuple Repository resultante (puede ser null)
	 */
	Tuple convertToTuple(List<Boolean> flags) throws RMESMinFieldsException, CustomMinFieldsException;

	/**
	 * Same conversion as above, with no equipment state flags. It cannot throw
	 * CustomMinFieldsException.
	 */
	Tuple convertToTuple() throws RMESMinFieldsException;

	/**
	 * Permite obtener el producto 'T-O' de un objeto detención.
	 * 
	 * @return el producto 'T-O' de una detención
	 */
	IRMDPerformance convertToProduction(IMesNode node);

	/**
	 * Maintenance times, held as an array of Longs.
	 */
	Long[] getTiemposMantenimiento();

	void setTiemposMantenimiento(Long[] mantenimiento);

	/**
	 * Permite obtener el estado de uptime de la detención.
	 * 
	 * @return el estado de uptime equivalente de la detención
	 */
	int getStatus();

	/**
	 * Permite definir el estado de uptime equivalente.
	 * 
	 * @param flags
	 *            los atributos de estado a configurar
	 */
	void setStatus(List<Boolean> flags);

	/**
	 * Retorna la duración del programa DNC (DownTime) a partir del horómetro.
	 * 
	 * @return el string respectivo a la duración del horómetro de DownTime
	 */
	String getDuracionHorometro();

	/**
	 * Text form of the stop, used when copying it to the clipboard.
	 */
	String toClipboard();

	boolean isOverlap();

	void setOverlap(boolean overlap);

	boolean isActiva();

	void setActiva(boolean activa);

	/**
	 * Builds the historic form of this stop.
	 */
	IRMDHistoricStop toHistoric();

	boolean isExportableToRepo();

	boolean isExportableToPDF();

	boolean isExportableToCSV();

	/**
	 * Packs this stop into an RMDStopContainer.
	 */
	RMDStopContainer packToContainer();

	/**
	 * Copia los atributos más importantes de este IRMDStop sobre el IRMDStop que se pasa como argumento. 
	 * @param detencion detención destino para volcar contenido
	 */
	void cloneToStop(IRMDStop detencion);
	
}
