package cl.cgs.rmes.imported;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.main.Copyable;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistentSerial;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * <p>
 * Concepto de Tupla para efectos historicos, es un objeto Actividad no tan
 * complejo.
 * 
 */
public class Tuple implements Comparable<Tuple>, Copyable, Cloneable, ODBPersistentSerial, IMesData {

	static final long serialVersionUID = 1;

	private static transient PluginLogger log = PluginServices.getLogger(Tuple.class);

	private static final String NULL = "null";

	/**
	 * Caracter separador del campo cuando se serializa una tupla.
	 */
	private static final String TUPLE_FIELD_SEPARATOR = ";";

	/**
	 * Duracion por defecto de una tupla HIST en horas
	 */
	public static final double DEFAULT_DURATION_IN_HOURS = 1.0;

	/**
	 * Duracion por defecto de una tupla HIST en mills
	 */
	public static final long DEFAULT_DURATION_IN_MILLS = 3600 * 1000;

	/**
	 * Costo por defecto de una tupla
	 */
	public static final double DEFAULT_COST = 0;

	/**
	 * Impacto por defecto de una tupla
	 */
	public static final double DEFAULT_IMPACT = 1.0;

	/**
	 * Nick por defecto de una tupla
	 */
	public static final String DEFAULT_NICK = NULL;

	/**
	 * Modo por defecto de una tupla
	 */
	public static final String DEFAULT_MODE = "-1";

	/**
	 * Estado de detencion por defecto de una tupla
	 */
	public static final boolean DEFAULT_DETENTION = true;

	/**
	 * String con informacion de HECHA del sistema
	 */
	public static final String SDET_STR = Utilities.getString("Si");

	/**
	 * String con informacion de NO HECHA del sistema
	 */
	public static final String NSDET_STR = Utilities.getString("No");

	/**
	 * comentario por defecto de una tupla
	 */
	public static final String DEFAULT_COMMENT = "";

	/**
	 * Tolerancia en milisegundos a la hora de determinar que una tupla tiene
	 * una duracion valida o no.
	 */
	public static final double TOLERANCE_DURATION_IN_MILLS = 1000;

	/**
	 * Tolerancia en horas a la hora de determinar que una tupla tiene una
	 * duracion valida o no.
	 */
	public static final double TOLERANCE_DURATION_IN_HOURS = 0.000277777777777778f;

	/**
	 * Fecha original de la tupla.
	 */
	private transient int orDate = Integer.MIN_VALUE;

	/**
	 * Duracion original de la tupla en segundos.
	 */
	private transient int orDurInSecs = -1;

	/**
	 * inicio tupla
	 */
	protected int from = Integer.MIN_VALUE;

	/**
	 * Duracion de la tupla en segundos
	 * 
	 */
	protected int durInSecs = 0;

	/**
	 * Cuanto vale la tupla
	 * 
	 */
	protected double cost = 0;

	/**
	 * Tipo de Tupla
	 */
	protected TupleType tupleType;

	/**
	 * Orden, Nr de OT o OF o Nr orden
	 * 
	 */
	private String order;

	/**
	 * String representacion externa de la tupla.
	 */
	private String nickTuple;

	/**
	 * Impacto de la tupla para el caso del mttr y mttfs
	 */
	private double impact = DEFAULT_IMPACT;

	/**
	 * Id identificador del Sintoma
	 * 
	 */
	private String symptomId;

	/**
	 * Id identificador del modo de falla
	 * 
	 */
	private String failureModeId;

	/**
	 * Id identificador de la causa
	 * 
	 */
	private String causeId;

	/**
	 * Determina el estado de <i>detencion </i> de la maquina por parte del
	 * sistema.
	 * <ul>
	 * <li><b>true </b> el componente o sistema estaba en detencion.</li>
	 * <li><b>false </b> el componente o sistema <b>no </b> estaba en detencion.
	 * </li>
	 * </ul>
	 */
	protected boolean systemDetention = false;

	/**
	 * comentario por defecto de una tupla
	 */
	private String comment = DEFAULT_COMMENT;

	public Tuple() {
	}

	/**
	 * Crea una tupla nueva con el inicio especificado y la duracion por defecto.
	 * 
	 * @param begin
	 *            Inicio.
	 */
	public Tuple(Date begin) {
		this(begin, DEFAULT_DURATION_IN_MILLS);
	}

	/**
	 * Crea una tupla nueva con el inicio y el fin especificados.
	 * 
	 * @param interval
	 *            Intervalo que indica el inicio y el fin.
	 * 
	 */
	public Tuple(IInterval interval) {
		this(interval.getFromAsDate(), interval.getToAsDate());
	}

	public Tuple(Date from, Date to) {
		// The duration is to minus from in milliseconds; if to is before from the result is
		// negative and nothing rejects it.
		this(from, to.getTime() - from.getTime());
	}

	/**
	 * Crea una tupla nueva con el inicio y la duracion especificadas.
	 * 
	 * @param from
	 *            Inicio.
	 * @param durInMills
	 *            Duracion.
	 */
	public Tuple(Date from, long durInMills) {
		this(RmesDateManager.toDateInt(from.getTime()), DurationUtil.millisToSec(durInMills));
	}

	/**
	 * Crea una tupla nueva con el inicio y la duracion especificadas.
	 * 
	 * @param dateFrom
	 *            Inicio.
	 * @param durInSecs
	 *            Duracion.
	 */
	public Tuple(int dateFrom, int durInSecs) {
		// The original date and duration are snapshots of the initial values; later changes to
		// from or durInSecs do not update them, and they are transient, so Java serialization
		// drops them.
		this.orDate = dateFrom;
		orDurInSecs = durInSecs;

		this.from = dateFrom;

		this.durInSecs = durInSecs;
		cost = Tuple.DEFAULT_COST;

		nickTuple = Tuple.DEFAULT_NICK;
		// The new tuple starts with systemDetention true and type MP, while the no-arg constructor
		// leaves systemDetention false and tupleType null.
		tupleType = TupleType.MP;
		order = Tuple.DEFAULT_MODE;
		impact = Tuple.DEFAULT_IMPACT;
		systemDetention = true;
		comment = Tuple.DEFAULT_COMMENT;
	}

	/**
	 * Get the inicio.
	 * 
	 * @return Inicio.
	 * 
	 */
	public Date getFromAsDate() {
		return RmesDateManager.toDate(from);
	}

	/**
	 * Asigna la fecha ultilizda por las tuplas
	 * 
	 * @param d
	 *            fecha representa el inicio de la tupla
	 */
	public void setFromAsDate(Date d) {
		from = RmesDateManager.toDateInt(d);
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int dateInt) {
		from = dateInt;
	}

	/**
	 * Get the duracion.
	 * 
	 * @return the duracion en millsegundos.
	 */
	public long getDuration() {
		// The 1000L literal forces long arithmetic so large second counts do not overflow int
		// before widening.
		return durInSecs * 1000L;
	}

	public int getDurInSecs() {
		return durInSecs;
	}

	/**
	 * se asigna la duracion de la tupla
	 * 
	 * @param duration
	 *            : duracion en milisegundos
	 */
	public void setDuration(long duration) {

		// Durations are kept in whole seconds, so anything below 1000 ms would become 0 and is
		// rejected. Larger values are truncated, e.g. 2999 ms becomes 2 s. Unlike setDurInSecs and
		// setTo, this setter enforces a minimum.
		if (duration < 1000) {
			throw new RuntimeException("Duracion menor que 1[s]: " + duration);
		}

		// The cast to int overflows for durations beyond about 68 years in seconds.
		this.durInSecs = (int) (duration / 1000);
	}

	/**
	 * Asigna el tiempo que dura una tupla en segundos (!!)
	 * 
	 * @param durInSecs
	 *            duracion de la tupla en segundos
	 */
	public void setDurInSecs(int durInSecs) {
		this.durInSecs = durInSecs;
	}

	/**
	 * Get the costo.
	 * 
	 * @return the costo.
	 * 
	 */
	public double getCost() {
		return cost;
	}

	/**
	 * Set the costo.
	 * 
	 * @param costo
	 *            Costo.
	 * 
	 */
	public void setCost(double costo) {
		cost = costo;
	}

	public boolean getSystemDetention() {
		return systemDetention;
	}

	/**
	 * Se Asigna el estado de detencion del componente o del sistema.
	 * 
	 * @param b
	 */
	public void setSystemDetention(boolean b) {
		this.systemDetention = b;
	}

	/**
	 * Se utiliza para ordenar un SortedSet que contenga tuplas, de otra manera
	 * no dejaria incluir varias tuplas con el mismo inicio por la comparacion
	 * en <code>SortedSet</code>.
	 */
	@Override
	public int compareTo(Tuple other) {
		// Only the start is compared, so tuples with equal starts compare as 0 and a TreeSet keeps
		// just one of them; this ordering is not consistent with equals.
		return getFromAsDate().compareTo(other.getFromAsDate());
	}

	/**
	 * Get the fin.
	 * 
	 * @return Fin.
	 * 
	 */
	public Date getToAsDate() {
		return DateUtilities.addTimeInMillsToDate(RmesDateManager.toDate(from), DurationUtil.secsToMillis(durInSecs));
	}

	/**
	 * Set the fin.
	 * 
	 * @param fin
	 *            Fin.
	 * 
	 */
	public void setToAsDate(Date fin) {
		// The difference is truncated to whole seconds by millisToSec.
		long durInMillis = fin.getTime() - RmesDateManager.toDate(from).getTime();
		this.durInSecs = DurationUtil.millisToSec(durInMillis);
	}

	public int getTo() {
		return from + durInSecs;
	}

	public void setTo(int to) {
		// Takes raw seconds with no check, so a to earlier than from leaves a negative duration.
		durInSecs = to - from;
	}

	public double getImpact() {
		return impact;
	}

	public void setImpact(double impact) {
		this.impact = impact;
	}

	public TupleType getTupleType() {
		return tupleType;
	}

	public void setTupleType(TupleType tupleType) {
		this.tupleType = tupleType;
	}

	public String getCauseId() {
		return causeId;
	}

	/**
	 * Se asigna la causa a la tupla
	 * 
	 * @param id
	 *            String
	 */
	public void setCauseId(String id) {
		this.causeId = id;
	}

	public String getFailureModeId() {
		return failureModeId;
	}

	/**
	 * Se asigna el modo de falla a la tupla
	 * 
	 * @param id
	 */
	public void setFailureModeId(String id) {
		this.failureModeId = id;
	}

	public String getSymptomId() {
		return symptomId;
	}

	public void setSymptomId(String id) {
		this.symptomId = id;
	}

	public void setOrDateAsDate(Date date) {
		this.orDate = RmesDateManager.toDateInt(date);
	}

	public int getOrDate() {
		return this.orDate;
	}

	public void setOrDate(int orDateInt) {
		this.orDate = orDateInt;
	}

	// Si no hay fecha original se usa la fecha de inicio
	public Date getOrDateAsDate() {
		final Date orDate = RmesDateManager.toDate(this.orDate);

		if (orDate == null) {
			return RmesDateManager.toDate(this.from);
		}

		return orDate;
	}

	public long getOriginalDuration() {
		return DurationUtil.secsToMillis(orDurInSecs);
	}

	public void setOriginalDuration(long originalDuration) {
		this.orDurInSecs = DurationUtil.millisToSec(originalDuration);
	}

	public int getOriginalDurInSecs() {
		return orDurInSecs;
	}

	public void setOriginalDurInSecs(int orDurInSecs) {
		this.orDurInSecs = orDurInSecs;
	}

	public void parseFailureModeSymptom(String id) {
		symptomId = id;
	}

	public void parseFailureMode(String id) {
		failureModeId = id;
	}

	public void parseFailureModeCause(String id) {
		causeId = id;
	}

	/**
	 * Devuelve una copia de esta tupla.
	 * 
	 * @return Copia de esta tupla.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// This is a shallow copy: the original date and duration are kept, and field objects are
		// shared, not copied.
		final Tuple cloned = (Tuple) super.clone();
		return cloned;
	}

	/**
	 * Realiza una copia de al misma tupla. Copia los atributos
	 * 
	 * @return Una nueva Tuple
	 */
	public Tuple duplicate() {
		// Going through the constructor resets the original date and duration to the current start
		// and duration rather than copying this tuple's originals.
		final Tuple duplicate = new Tuple(from, durInSecs);

		duplicate.cost = this.cost;
		duplicate.tupleType = this.tupleType;
		duplicate.order = this.order;
		duplicate.nickTuple = this.nickTuple;
		duplicate.impact = this.impact;
		duplicate.symptomId = this.symptomId;
		duplicate.failureModeId = this.failureModeId;
		duplicate.causeId = this.causeId;
		duplicate.systemDetention = this.systemDetention;
		duplicate.comment = this.comment;

		return duplicate;

	}

	/**
	 * Determina si el intervalo de traslape se encuentra dentro del intervalo
	 * dado, inicio inclusive y fin inclusive
	 * 
	 * @param lower_date
	 *            Date
	 * @param upper_date
	 *            Date
	 * @param overlap_lower_date
	 *            Date
	 * @param overlap_upper_date
	 *            Date
	 * @return boolean true en caso de estar dentro, en caso contrario false.
	 */
	public boolean inside(Date lower_date, Date upper_date, Date overlap_lower_date, Date overlap_upper_date) {
		// True only when the overlap interval lies entirely within [lower, upper], both ends
		// inclusive. The second and third checks follow from the other two whenever the overlap
		// start is not after its end.
		if (lower_date.compareTo(overlap_lower_date) <= 0 && lower_date.compareTo(overlap_upper_date) <= 0
				&& upper_date.compareTo(overlap_lower_date) >= 0 && upper_date.compareTo(overlap_upper_date) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Dos tuplas son iguales si coinciden inicio, duracion, tipo, costo,
	 * detencion e impacto.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Tuple)) {
			return false;
		}

		final Tuple other = (Tuple) o;

		// tupleType must be non-null on this tuple or equals throws. No hashCode override
		// accompanies this equals, so equal tuples may hash differently in hash-based collections.
		// Order, ids, nick and comment are ignored.
		return (this.from == other.from && this.durInSecs == other.durInSecs && this.tupleType.equals(other.tupleType)
				&& this.cost == other.cost && this.systemDetention == other.systemDetention
				&& this.getImpact() == other.getImpact());
	}

	/**
	 * Parsea desde una linea un valor que representa el estado de detencion del
	 * sistema
	 * 
	 * @param temp
	 *            Object represeta el valor numerico desde donde aplicar un parseo
	 */
	public void parseSystemDetention(String temp) {
		try {

			// valor de la detencion
			final int systemDetentionRead = RmesNumberFormat.parseInteger(temp);

			// The numeric encoding is inverted: 0 means detention (true) and any other number
			// means no detention. Unparsable text also yields true.
			if (systemDetentionRead == 0) {
				this.setSystemDetention(true);
			} else {
				this.setSystemDetention(false);
			}

		} catch (ParseException pe) {
			// En el caso que el valor no sea un Number, no se parsea y
			// se setea por defecto en true.
			this.setSystemDetention(true);
		}
	}

	/**
	 * Get the nickTuple.
	 * 
	 * @return nickTuple, String.
	 * 
	 * 
	 */
	public String getNickTuple() {
		return this.nickTuple;
	}

	/**
	 * Set the nickTuple.
	 * 
	 * @param nickTuple
	 *            String.
	 * 
	 * 
	 */
	public void setNickTuple(String nickTuple) {
		this.nickTuple = nickTuple;
	}

	/**
	 * Get the order.
	 * 
	 * @return order, String.
	 * 
	 * 
	 */
	public String getOrder() {
		return this.order;
	}

	/**
	 * Set the order. Si contiene varios valores separados por "," se eliminan
	 * los repetidos.
	 * 
	 */
	public void setOrder(String order) {
		this.order = order;

		// determinar si tiene "," en su composicion,
		if (this.order != null) {

			// Duplicates are removed keeping first-seen order, e.g. "A,B,A" becomes "A,B". Pieces
			// are compared exactly, so "A" and " A" both stay.
			final String[] list = this.order.split(",");

			if (list.length > 1) {

				final ArrayList<String> arrayList = new ArrayList<String>();

				for (String string : list) {
					if (!arrayList.contains(string)) {
						arrayList.add(string);
					}
				}

				String tmp = arrayList.get(0);

				for (int i = 1; i < arrayList.size(); i++) {
					tmp += "," + arrayList.get(i);
				}

				this.order = tmp;
			}
		}
	}

	/**
	 * Get the comment.
	 * 
	 * @return comment, String.
	 * 
	 * 
	 */
	public String getComment() {
		return this.comment;
	}

	/**
	 * Set the comment.
	 * 
	 * @param comment
	 *            String.
	 * 
	 * 
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Get the tipo tupla.
	 * 
	 * @return tipo up, MesTupleType.
	 * 
	 * 
	 */
	public MesTupleType getMesTupleType() {
		return tupleType.getMesTupleType();
	}

	/**
	 * Duracion en horas de la tupla
	 * 
	 * @return double:Duracion en horas
	 */
	public double getDurInHours() {
		return DurationUtil.getSecsToHours(durInSecs);
	}

	@Override
	public String toString() {

		final DateFormatRmes df = DateFormatRmes.getInstance();
		final Date endDate = getToAsDate();
		final TupleType tt = getTupleType();

		final String dateStr = df.format(RmesDateManager.toDate(from));
		final String endDateStr = df.format(endDate);
		final String durInHoursStr = RmesNumberFormat.format(3, DurationUtil.getSecsToHours(durInSecs));
		final String costStr = RmesNumberFormat.format(2, cost);
		final String ttStr = TupleTypeUtilities.format(tt);
		final String nickStr = (this.nickTuple != null) ? this.nickTuple : "?";
		final String fmStr = this.getFailureModeId();
		// null nick and order print as "?", but a null failure mode prints as "null".
		final String orderStr = (this.order != null) ? this.order : "?";
		final String impStr = RmesNumberFormat.format(3, this.impact);

		Date orDateAsDate = RmesDateManager.toDate(orDate);
		final String orDateString = (orDateAsDate != null) ? df.format(orDateAsDate) : "?";

		final StringBuilder sb = new StringBuilder();

		sb.append(dateStr);
		sb.append("   ");
		sb.append(endDateStr);
		sb.append("   ");
		sb.append(durInHoursStr);
		sb.append("   ");
		sb.append(costStr);
		sb.append("   ");
		sb.append(ttStr);
		sb.append("   ");
		sb.append(nickStr);
		sb.append("   ");
		sb.append(fmStr);
		sb.append("   ");
		sb.append(orderStr);
		sb.append("   ");
		sb.append(impStr);
		sb.append("   ");
		sb.append(this.systemDetention);
		sb.append("   ");
		sb.append(orDateString);

		return sb.toString();
	}

	/**
	 * Obtiene la tupla en formato serial por texto.
	 */
	public String persistSerial(ODBContext ctx) throws ODBException {

		final String dateStr = Long.toString(RmesDateManager.toDateLong(from));
		final String durStr = Long.toString(DurationUtil.secsToMillis(durInSecs));
		final String costStr = Double.toString(cost);
		final String nickStr = this.nickTuple;
		final String symptomStr = persistString(symptomId);
		final String failuremodeStr = persistString(failureModeId);
		final String causeStr = persistString(causeId);
		final String orderStr = persistString(order);
		final String impStr = Double.toString(this.impact);
		final String detStr = Boolean.toString(this.systemDetention);

		final Date date = RmesDateManager.toDate(from);

		Date orDateAsDate = RmesDateManager.toDate(this.orDate);

		// When there is no original date the start date is written in its place, so the serial
		// line always has an original date field.
		orDateAsDate = (orDateAsDate == null) ? new Date(date.getTime()) : orDateAsDate;

		final String orDateStr = Long.toString(orDateAsDate.getTime());

		final StringBuilder sb = new StringBuilder();

		sb.append(dateStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(durStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(costStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(nickStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(symptomStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(failuremodeStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(causeStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(orderStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(impStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(detStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(orDateStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(tupleType.name());

		return sb.toString();
	}

	/**
	 * Obtiene la tupla en formato serial por texto, sin contexto ODB.
	 */
	public String er() {

		final String dateStr = Long.toString(RmesDateManager.toDateLong(from));
		final String durStr = Long.toString(DurationUtil.secsToMillis(durInSecs));
		final String costStr = Double.toString(cost);
		final String nickStr = this.nickTuple;
		final String symptomStr = persistString(symptomId);
		final String failuremodeStr = persistString(failureModeId);
		final String causeStr = persistString(causeId);
		final String orderStr = persistString(order);
		final String impStr = Double.toString(this.impact);
		final String detStr = Boolean.toString(this.systemDetention);

		final Date date = RmesDateManager.toDate(from);

		Date orDateAsDate = RmesDateManager.toDate(this.orDate);

		orDateAsDate = (orDateAsDate == null) ? new Date(date.getTime()) : orDateAsDate;

		final String orDateStr = Long.toString(orDateAsDate.getTime());

		final StringBuilder sb = new StringBuilder();

		sb.append(dateStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(durStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(costStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(nickStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(symptomStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(failuremodeStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(causeStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(orderStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(impStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(detStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(orDateStr);
		sb.append(TUPLE_FIELD_SEPARATOR);
		sb.append(tupleType.name());

		return sb.toString();
	}

	public void restoreSerial(String serial, ODBContext ctx) throws ODBException {

		// StringTokenizer skips empty tokens, so an empty field would shift every later value;
		// persistString writes "null" for empty ids and order to keep the field count fixed. A
		// nickTuple that is empty or contains ";" breaks the line the same way, since it is
		// written unescaped.
		final StringTokenizer stk = new StringTokenizer(serial, TUPLE_FIELD_SEPARATOR);

		final String dateStr = stk.nextToken();
		final String durStr = stk.nextToken();
		final String costStr = stk.nextToken();
		final String nickStr = stk.nextToken();
		final String symptomStr = stk.nextToken();
		final String failureModeStr = stk.nextToken();
		final String causeStr = stk.nextToken();
		final String orderStr = stk.nextToken();
		final String impStr = stk.nextToken();
		final String detStr = stk.nextToken();
		final String orDateStr = stk.nextToken();

		final long dateLong = Long.parseLong(dateStr);

		// A timestamp outside the range of the int date encoding is clamped to the minimum date
		// and logged instead of failing the whole restore.
		if (RmesDateManager.isValid(dateLong)) {
			from = RmesDateManager.toDateInt(dateLong);
		} else {
			// caso de error de fecha invalida
			final long minLong = RmesDateManager.getMinLong();
			from = RmesDateManager.toDateInt(minLong);
			log.error("Fecha invalida, Nick: " + nickStr + ", Fecha: " + DateFormatRmes.getInstance().formatA(new Date(dateLong)));
		}

		parseDuration(durStr);

		cost = Double.parseDouble(costStr);
		nickTuple = nickStr;

		symptomId = restoreString(symptomStr);
		failureModeId = restoreString(failureModeStr);
		causeId = restoreString(causeStr);

		// restoreString turns the "null" marker back into "", not null, so a round trip changes
		// null ids and order into empty strings.
		order = restoreString(orderStr);

		impact = Double.parseDouble(impStr);
		systemDetention = Boolean.parseBoolean(detStr);
		// The original date is stored as epoch milliseconds and converted here with the date
		// manager, like from.
		orDate = RmesDateManager.toDateInt(Long.parseLong(orDateStr));

		// The type token is read last because persistSerial appends tupleType.name() as the
		// twelfth field; the order of nextToken calls must follow the write order exactly.
		final String typeStr = stk.nextToken();

		try {
			tupleType = TupleType.valueOf(typeStr);
		} catch (IllegalArgumentException e) {
			// tipo desconocido: se asume MPO
			log.error("Tipo no soportado, Nick: " + nickStr + ", Tipo: " + typeStr);
			tupleType = TupleType.MPO;
		}
	}

	/**
	 * Realiza un parseo de la duracion en millisegundos. Acepta tanto valores
	 * enteros como decimales en la cadena.
	 * 
	 * @param durStr
	 *            String. Cadena que puede ser numero largo o decimal.
	 * 
	 */
	private void parseDuration(String durStr) {

		try {

			// Integer milliseconds are tried first; a decimal value such as "3600000.0" falls
			// through to Double parsing and is truncated, so 1500.9 ms becomes 1500 ms before
			// conversion to seconds.
			final long durInMills = Long.parseLong(durStr);

			this.durInSecs = DurationUtil.millisToSec(durInMills);

		} catch (NumberFormatException ex) {

			final double durInMillsDbl = Double.parseDouble(durStr);
			this.durInSecs = DurationUtil.millisToSec((long) durInMillsDbl);

		}

	}

	private String persistString(String value) {
		// Both null and empty collapse to the literal "null", so restore cannot tell them apart,
		// and a real value equal to "null" is read back as "".
		return (value != null && !value.isEmpty()) ? value : NULL;
	}

	private String restoreString(String value) {
		// Throws NullPointerException on null input; restoreSerial always passes a token, which is
		// never null.
		return (value.compareTo(NULL) == 0) ? "" : value;
	}

	public String getDescriptorName() {
		return "iit";
	}

	public ODBElement persist(ODBContext odbc) throws ODBException {
		// Returns null, so element-based persistence stores nothing; the text form from
		// persistSerial is what carries the data.
		return null;
	}

	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
	}

	public Date getDate() {
		return RmesDateManager.toDate(from);

	}

	public void setDate(Date date) {
		setFromAsDate(date);

	}

	public Date getOriginalDate() {
		return RmesDateManager.toDate(orDate);
	}

	public Date getEndDate() {
		return RmesDateManager.toDate(getTo());
	}

	public void setOriginalDate(Date date) {
		this.orDate = RmesDateManager.toDateInt(date);

	}

	/**
	 * Escritura personalizada de los campos serializables de la tupla.
	 * 
	 * @param s
	 *            ObjectOutputStream
	 * @throws IOException
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		final ObjectOutputStream.PutField fields = s.putFields();

		fields.put("from", from);
		fields.put("durInSecs", durInSecs);
		fields.put("cost", cost);
		fields.put("tupleType", tupleType);
		fields.put("nickTuple", nickTuple);

		fields.put("symptomId", symptomId);
		fields.put("failureModeId", failureModeId);
		fields.put("causeId", causeId);

		fields.put("order", order);

		fields.put("impact", impact);
		fields.put("systemDetention", systemDetention);
		// A null comment is written as "" so readers never get null from this field.
		fields.put("comment", comment == null ? "" : comment);

		s.writeFields();
	}

	/**
	 * Lectura personalizada de los campos serializables de la tupla, con valores
	 * por defecto para los campos ausentes.
	 * 
	 * @param inputStream
	 *            ObjectInputStream Stream de Entrada de la Data
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
		final ObjectInputStream.GetField fields = inputStream.readFields();
		// Defaults here apply only when a field is absent from the stream. Note that durInSecs
		// defaults to 1 and from to 0, not to the constructor defaults, and the transient orDate
		// and orDurInSecs come back as 0 rather than Integer.MIN_VALUE and -1.
		from = fields.get("from", 0);
		durInSecs = fields.get("durInSecs", 1);
		cost = fields.get("cost", 0.0d);
		tupleType = (TupleType) fields.get("tupleType", TupleType.MP);
		nickTuple = (String) fields.get("nickTuple", "");
		symptomId = (String) fields.get("symptomId", Tuple.DEFAULT_MODE);
		failureModeId = (String) fields.get("failureModeId", Tuple.DEFAULT_MODE);
		causeId = (String) fields.get("causeId", Tuple.DEFAULT_MODE);
		order = (String) fields.get("order", "");
		impact = fields.get("impact", Tuple.DEFAULT_IMPACT);
		systemDetention = fields.get("systemDetention", true);
		comment = (String) fields.get("comment", "");
	}

	/**
	 * Serializa la tupla a bytes.
	 * 
	 * @return bytes de la tupla
	 * @throws IOException
	 */
	public byte[] toBytes() throws IOException {

		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try (final DataOutputStream stream = new DataOutputStream(baos)) {

			stream.writeInt(from);
			stream.writeInt(durInSecs);
			stream.writeDouble(cost);
			stream.writeUTF(tupleType.name());
			stream.writeUTF(nickTuple == null ? "" : nickTuple);
			// writeUTF throws NullPointerException on null, so order and comment must be non-null
			// before calling toBytes; nickTuple and the ids, null after the (int, int)
			// constructor, are written as "".
			stream.writeUTF(symptomId == null ? "" : symptomId);
			stream.writeUTF(failureModeId == null ? "" : failureModeId);
			stream.writeUTF(causeId == null ? "" : causeId);
			stream.writeUTF(order);
			stream.writeDouble(impact);
			stream.writeBoolean(systemDetention);
			stream.writeUTF(comment);

		}

		return baos.toByteArray();
	}

	/**
	 * Deserializa la tupla desde bytes.
	 * 
	 * @param bytes
	 *            bytes de la tupla
	 * @throws IOException
	 */
	public void fromBytes(byte[] bytes) throws IOException {

		final ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		try (final DataInputStream stream = new DataInputStream(bais)) {

			// Field order and types must match toBytes exactly; there are no tags or lengths, so
			// any reorder or added field silently shifts every later read. An unknown type name
			// makes TupleType.valueOf throw here, unlike restoreSerial, which falls back to MPO.
			from = stream.readInt();
			durInSecs = stream.readInt();
			cost = stream.readDouble();
			tupleType = TupleType.valueOf(stream.readUTF());
			nickTuple = stream.readUTF();
			symptomId = stream.readUTF();
			failureModeId = stream.readUTF();
			causeId = stream.readUTF();
			order = stream.readUTF();
			impact = stream.readDouble();
			systemDetention = stream.readBoolean();
			comment = stream.readUTF();
		}
	}

}
