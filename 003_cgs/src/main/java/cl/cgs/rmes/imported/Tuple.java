/*
 * Holds one time-bounded record: a start kept as an int date, a duration in whole seconds, and
 * cost, type, nick, symptom, failure mode and cause ids, order, impact, detention flag and
 * comment. Every dated constructor funnels into the (int, int) constructor, which sets the
 * defaults and also copies the start and duration into the transient original-date and
 * original-duration fields. Three independent encodings exist, each a writer and reader pair that
 * must keep the same field order: the semicolon text of persistSerial and restoreSerial, Java
 * serialization through writeObject and readObject, and the binary form of toBytes and fromBytes.
 */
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
 * Contains Tuple information; globally thought as a record at storage level.
 */
public class Tuple implements IMesData, Comparable<Tuple>, Copyable, Cloneable, ODBPersistentSerial {
    static final long serialVersionUID = 1L;
    private static transient PluginLogger log = PluginServices.getLogger(Tuple.class);
    /**
     * Placeholder text written for null or empty ids and order in the text encoding; restoreString
     * turns it back into an empty string, not into null.
     */
    private static final String NULL = "null";
    /**
     * restoreSerial splits on this with StringTokenizer, which skips empty tokens, so every field
     * must be written as a non-empty token or all later fields shift.
     */
    private static final String TUPLE_FIELD_SEPARATOR = ";";

    // default values ------------------------------------------------
    public static final double DEFAULT_DURATION_IN_HOURS = 1;
    /**
     * 3,600,000 ms is one hour, the same span as DEFAULT_DURATION_IN_HOURS.
     */
    public static final long DEFAULT_DURATION_IN_MILLS = 3600000L;
    public static final double DEFAULT_COST = 0.0;
    public static final String DEFAULT_NICK = NULL;
    /**
     * Also serves as the order default and as the readObject fallback for the three ids.
     */
    public static final String DEFAULT_MODE = "-1";
    public static final double DEFAULT_IMPACT = 1;
    public static final boolean DEFAULT_DETENTION = true;
    public static final String SDET_STR = Utilities.getString("Si");
    public static final String NSDET_STR = Utilities.getString("No");
    public static final String DEFAULT_COMMENT = "";

    /**
     * 1000 ms and 1/3600 h both describe a one-second tolerance.
     */
    public static final double TOLERANCE_DURATION_IN_MILLS = 1000;
    public static final double TOLERANCE_DURATION_IN_HOURS = 0.00027777778; // 1 second

    /**
     * Original start and duration, set by the (int, int) constructor so later edits to from and
     * durInSecs leave them unchanged; the no-arg constructor leaves Integer.MIN_VALUE and -1.
     */
    private transient int orDate = Integer.MIN_VALUE;
    private transient int orDurInSecs = -1;

    /**
     * getTo adds durInSecs straight onto this value, so the code treats one unit of the int date
     * as one second.
     */
    protected int from = Integer.MIN_VALUE;
    protected int durInSecs = 0;
    protected double cost = 0.0;
    protected TupleType tupleType;
    private String order;
    private String nickTuple;
    private double impact = DEFAULT_IMPACT;
    private String symptomId;
    private String failureModeId;
    private String causeId;
    protected boolean systemDetention = false;
    private String comment = DEFAULT_COMMENT;

    /**
     * Leaves tupleType, order and nick null until set or restored; equals, getMesTupleType,
     * persistSerial and toBytes dereference tupleType and need it non-null.
     */
    public Tuple() {
    }

    public Tuple(Date begin) {
        this(begin, DEFAULT_DURATION_IN_MILLS);
    }

    public Tuple(IInterval interval) {
        this(interval.getFromAsDate(), interval.getToAsDate());
    }

    /**
     * The duration is the millisecond difference; 10:00 to 10:30 gives 1,800,000 ms, which becomes
     * 1800 s.
     */
    public Tuple(final Date from, final Date to) {
        this(from, to.getTime() - from.getTime());
    }

    public Tuple(final Date from, final long durInMills) {
        this(RmesDateManager.toDateInt(from.getTime()), DurationUtil.millisToSec(durInMills));
    }

    /**
     * Current and original values start equal; the defaults are type MP, order "-1", nick "null",
     * impact 1, cost 0 and detention true.
     */
    public Tuple(int dateFrom, int durInSecs) {
        orDate = dateFrom;
        orDurInSecs = durInSecs;
        this.from = dateFrom;
        this.durInSecs = durInSecs;
        this.cost = DEFAULT_COST;
        this.nickTuple = DEFAULT_NICK;
        this.tupleType = TupleType.MP;
        this.order = DEFAULT_MODE;
        this.impact = DEFAULT_IMPACT;
        this.systemDetention = DEFAULT_DETENTION;
        this.comment = DEFAULT_COMMENT;
    }

    @Override
    public Date getFromAsDate() {
        return RmesDateManager.toDate(from);
    }

    public void setFromAsDate(Date d) {
        this.from = RmesDateManager.toDateInt(d);
    }

    @Override
    public int getFrom() {
        return from;
    }

    public void setFrom(int dateInt) {
        this.from = dateInt;
    }

    /**
     * The 1000L literal makes the product long, so a duration of 3,000,000 s yields 3,000,000,000
     * ms instead of overflowing int.
     */
    public long getDuration() {
        return durInSecs * 1000L;
    }

    public int getDurInSecs() {
        return durInSecs;
    }

    /**
     * Integer division drops the sub-second remainder, so 2500 ms stores 2 s; anything below 1000
     * ms would store 0 and is rejected instead.
     */
    public void setDuration(long duration) {
        if (duration < 1000) {
            throw new RuntimeException("Duracion menor que 1[s]: " + duration);
        }
        durInSecs = (int) (duration / 1000);
    }

    /**
     * Unlike setDuration, this performs no range check, so zero or negative values are stored as
     * given.
     */
    public void setDurInSecs(int durInSecs) {
        this.durInSecs = durInSecs;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    @Override
    public boolean getSystemDetention() {
        return systemDetention;
    }

    public void setSystemDetention(boolean b) {
        systemDetention = b;
    }

    /**
     * Orders by start date only, so two tuples with equal starts compare as 0 even when equals
     * returns false.
     */
    @Override
    public int compareTo(Tuple iit) {
        return getFromAsDate().compareTo(iit.getFromAsDate());
    }

    @Override
    public Date getToAsDate() {
        return DateUtilities.addTimeInMillsToDate(RmesDateManager.toDate(from), DurationUtil.secsToMillis(durInSecs));
    }

    /**
     * The duration is measured from the current start, so the start must be set before calling
     * this.
     */
    public void setToAsDate(Date end) {
        long durInMillis = end.getTime() - RmesDateManager.toDate(from).getTime();
        durInSecs = DurationUtil.millisToSec(durInMillis);
    }

    /**
     * End as an int date: a start of 1000 with 3600 s gives 4600.
     */
    @Override
    public int getTo() {
        return from + durInSecs;
    }

    /**
     * Also measured from the current start; a value below from leaves a negative duration, e.g. to
     * 900 with from 1000 gives -100.
     */
    public void setTo(int to) {
        durInSecs = to - from;
    }

    @Override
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

    public void setCauseId(String id) {
        this.causeId = id;
    }

    @Override
    public String getFailureModeId() {
        return failureModeId;
    }

    public void setFailureModeId(String id) {
        this.failureModeId = id;
    }

    public String getSymptomId() {
        return symptomId;
    }

    public void setSymptomId(String id) {
        this.symptomId = id;
    }

    /**
     * Falls back to the current start whenever the stored original date does not convert to a
     * Date.
     */
    @Override
    public Date getOrDateAsDate() {
        Date orDate = RmesDateManager.toDate(this.orDate);
        if (orDate == null) {
            return RmesDateManager.toDate(from);
        }
        return orDate;
    }

    public void setOrDateAsDate(Date date) {
        this.orDate = RmesDateManager.toDateInt(date);
    }

    @Override
    public int getOrDate() {
        return orDate;
    }

    public void setOrDate(int orDateInt) {
        orDate = orDateInt;
    }

    public long getOriginalDuration() {
        return DurationUtil.secsToMillis(orDurInSecs);
    }

    public void setOriginalDuration(long originalDuration) {
        orDurInSecs = DurationUtil.millisToSec(originalDuration);
    }

    public int getOriginalDurInSecs() {
        return orDurInSecs;
    }

    public void setOriginalDurInSecs(int orDurInSecs) {
        this.orDurInSecs = orDurInSecs;
    }

    /**
     * These three parse methods only assign the id as given, exactly like the matching setters.
     */
    public void parseFailureModeSymptom(String id) {
        this.symptomId = id;
    }

    public void parseFailureMode(String id) {
        this.failureModeId = id;
    }

    public void parseFailureModeCause(String id) {
        this.causeId = id;
    }

    /**
     * Shallow copy through Object.clone; fields are primitives, Strings and an enum, and unlike
     * duplicate the original date and duration are carried over.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Tuple cloned = (Tuple) super.clone();
        return cloned;
    }

    /**
     * Create a duplicate copy of this instance
     */
    public Tuple duplicate() {
        // Going through the (int, int) constructor resets the copy's original date and duration to
        // this tuple's current start and duration rather than copying them.
        Tuple duplicate = new Tuple(this.from, this.durInSecs);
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
     * Uses none of this tuple's state: true when d1 is at or before both d3 and d4 and d2 is at or
     * after both; with d1=1, d2=10, true for d3=3, d4=5 but false for d3=0.
     */
    public boolean inside(final Date d1, final Date d2, Date d3, Date d4) {
        if ( //
                d1.compareTo(d3) <= 0 && //
                d1.compareTo(d4) <= 0 && //
                d2.compareTo(d3) >= 0 && //
                d2.compareTo(d4) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Compares start, duration, type, exact cost, detention and impact; nick, ids, order, comment
     * and the original values do not affect the result.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Tuple)) {
            return false;
        }
        Tuple other = (Tuple) o;
        return from == other.from && //
               durInSecs == other.durInSecs && //
               tupleType.equals(other.tupleType) && //
               cost == other.cost && //
               systemDetention == other.systemDetention && //
               getImpact() == other.getImpact();
    }

    /**
     * Parses the system detention value of the {@link Tuple} given as {@link String}, using
     * {@link RmesNumberFormat} to read it as an integer. A value of 0 means detention; an unparsable value
     * falls back to the default.
     *
     * @param temp {@link String} representing the System Detention of the {@link Tuple} value.
     */
    public void parseSystemDetention(String temp) {
        // The string "0" sets detention true, "2" sets it false, and text that does not parse
        // falls back to true.
        try {
            int systemDetentionRead = RmesNumberFormat.parseInteger(temp);
            if (systemDetentionRead == 0) {
                this.setSystemDetention(true);
            } else {
                this.setSystemDetention(false);
            }
        } catch (ParseException pe) {
            this.setSystemDetention(DEFAULT_DETENTION);
        }
    }

    public String getNickTuple() {
        return nickTuple;
    }

    public void setNickTuple(String nickTuple) {
        this.nickTuple = nickTuple;
    }

    public String getOrder() {
        return order;
    }

    /**
     * Drops repeated comma-separated entries while keeping first occurrences in order, so
     * "A,B,A,C" becomes "A,B,C"; a single entry or null is stored unchanged.
     */
    public void setOrder(String order) {
        this.order = order;
        if (this.order != null) {
            String[] list = this.order.split(",");
            if (list.length > 1) {

                ArrayList<String> arrayList = new ArrayList<>();
                for (String string : list) {
                    if (!arrayList.contains((string))) {
                        arrayList.add(string);
                    }
                }

                String tmp = arrayList.get(0);
                for (int i = 1; i < arrayList.size(); i++) {
                    tmp = tmp + "," + arrayList.get(i);
                }
                this.order = tmp;
            }
        }
    }

    @Override
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Delegates to the tuple type, so this needs tupleType non-null.
     */
    @Override
    public MesTupleType getMesTupleType() {
        return tupleType.getMesTupleType();
    }

    public double getDurInHours() {
        return DurationUtil.getSecsToHours(durInSecs);
    }

    /**
     * Columns are separated by three spaces; a null nick, order or unconvertible original date
     * prints "?", while a null failure mode id is appended by StringBuilder as "null".
     */
    @Override
    public String toString() {
        DateFormatRmes df = DateFormatRmes.getInstance();
        Date endDate = this.getToAsDate();
        TupleType tt = this.getTupleType();

        String dateStr = df.format(RmesDateManager.toDate(this.from));
        String endDateStr = df.format(endDate);
        String durInHoursStr = RmesNumberFormat.format(3, DurationUtil.getSecsToHours(this.durInSecs));
        String costStr = RmesNumberFormat.format(2, this.cost);
        String ttStr = TupleTypeUtilities.format(tt);
        String nickStr = (nickTuple != null ? nickTuple : "?");
        String fmStr = getFailureModeId();
        String orderStr = (order != null ? order : "?");
        String impStr = RmesNumberFormat.format(3, this.impact);
        Date orDateAsDate = RmesDateManager.toDate(orDate);
        String orDateString = orDateAsDate != null ? df.format(orDateAsDate) : "?";

        StringBuilder sb = new StringBuilder();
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
        sb.append(systemDetention);
        sb.append("   ");
        sb.append(orDateString);
        return sb.toString();
    }

    /**
     * Writes twelve fields: start as epoch millis, duration in ms, cost, nick, symptom, failure
     * mode, cause, order, impact, detention, original date as millis, then the type name with no
     * trailing separator.
     */
    @Override
    public String persistSerial(ODBContext ctx) throws ODBException {
        String dateStr = Long.toString(RmesDateManager.toDateLong(from));
        String durStr = Long.toString(DurationUtil.secsToMillis(durInSecs));
        String costStr = Double.toString(cost);
        // The nick is written as it is, without persistString, so its value goes into the text
        // unchanged.
        String nickStr = nickTuple;
        String symptomStr = persistString(symptomId);
        String failuremodeStr = persistString(failureModeId);
        String causeStr = persistString(causeId);
        String orderStr = persistString(order);
        String impStr = Double.toString(impact);
        String detStr = Boolean.toString(systemDetention);
        // When the original date does not convert, the start date is written in its place, so that
        // field always carries a number.
        Date orDateAsDate = RmesDateManager.toDate(from);
        Date orDateAsFieldDate = RmesDateManager.toDate(orDate);
        orDateAsFieldDate = orDateAsFieldDate == null ? new Date(orDateAsDate.getTime()) : orDateAsFieldDate;
        String orDateStr = Long.toString(orDateAsFieldDate.getTime());

        StringBuilder sb = new StringBuilder();
        sb.append(dateStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(durStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(costStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(nickStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(symptomStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(failuremodeStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(causeStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(orderStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(impStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(detStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(orDateStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(tupleType.name());

        return sb.toString();
    }

    /**
     * Builds exactly the same text as persistSerial, field by field, so a change to one layout
     * leaves the two results different unless made in both.
     */
    public String er() {
        String dateStr = Long.toString(RmesDateManager.toDateLong(from));
        String durStr = Long.toString(DurationUtil.secsToMillis(durInSecs));
        String costStr = Double.toString(cost);
        String nickStr = nickTuple;
        String symptomStr = persistString(symptomId);
        String failuremodeStr = persistString(failureModeId);
        String causeStr = persistString(causeId);
        String orderStr = persistString(order);
        String impStr = Double.toString(impact);
        String detStr = Boolean.toString(systemDetention);
        Date orDateAsDate = RmesDateManager.toDate(from);
        Date orDateAsFieldDate = RmesDateManager.toDate(orDate);
        orDateAsFieldDate = orDateAsFieldDate == null ? new Date(orDateAsDate.getTime()) : orDateAsFieldDate;
        String orDateStr = Long.toString(orDateAsFieldDate.getTime());

        StringBuilder sb = new StringBuilder();
        sb.append(dateStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(durStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(costStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(nickStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(symptomStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(failuremodeStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(causeStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(orderStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(impStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(detStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(orDateStr).append(TUPLE_FIELD_SEPARATOR);
        sb.append(tupleType.name());

        return sb.toString();
    }

    /**
     * Tokens are read in persistSerial's order; fewer than twelve tokens makes nextToken throw
     * NoSuchElementException.
     */
    @Override
    public void restoreSerial(String serial, ODBContext ctx) throws ODBException {
        StringTokenizer stk = new StringTokenizer(serial, TUPLE_FIELD_SEPARATOR);
        String dateStr = stk.nextToken();
        String durStr = stk.nextToken();
        String costStr = stk.nextToken();
        String nickStr = stk.nextToken();
        String symptomStr = stk.nextToken();
        String failureModeStr = stk.nextToken();
        String causeStr = stk.nextToken();
        String orderStr = stk.nextToken();
        String impStr = stk.nextToken();
        String detStr = stk.nextToken();
        String orDateStr = stk.nextToken();

        long dateLong = Long.parseLong(dateStr);
        // A start outside the date manager's valid range is replaced by its minimum date and
        // logged with the nick rather than rejected.
        if (RmesDateManager.isValid(dateLong)) {
            from = RmesDateManager.toDateInt(dateLong);
        } else {
            long minLong = RmesDateManager.getMinLong();
            from = RmesDateManager.toDateInt(minLong);
            log.error("Fecha invalida, Nick: " + nickStr + ", Fecha: " + DateFormatRmes.getInstance().formatA(new Date(dateLong)));
        }

        // Duration comes in as milliseconds and is stored as seconds.
        parseDuration(durStr);
        cost = Double.parseDouble(costStr);
        nickTuple = nickStr;
        // Ids and order written as "null" come back as "", so a null id becomes an empty string
        // after a round trip.
        symptomId = restoreString(symptomStr);
        failureModeId = restoreString(failureModeStr);
        causeId = restoreString(causeStr);
        order = restoreString(orderStr);
        impact = Double.parseDouble(impStr);
        systemDetention = Boolean.parseBoolean(detStr);
        // The original date is stored as epoch milliseconds and converted here with the date
        // manager, like the start date.
        orDate = RmesDateManager.toDateInt(Long.parseLong(orDateStr));
        String typeStr = stk.nextToken();
        try {
            // An unknown type name is logged and replaced by MPO, which differs from the MP
            // default the constructor sets.
            tupleType = TupleType.valueOf(typeStr);
        } catch (IllegalArgumentException e) {
            log.error("Tipo no soportado, Nick: " + nickStr + ", Tipo: " + typeStr);
            tupleType = TupleType.MPO;
        }
    }

    /**
     * "3600000" gives 3600 s; "1500.7" fails as a long, is parsed as a double, cast down to 1500
     * ms and then converted.
     */
    private void parseDuration(String durStr) {
        try {
            long durInMills = Long.parseLong(durStr);
            durInSecs = DurationUtil.millisToSec(durInMills);
        } catch (NumberFormatException ex) {
            // the stored duration may carry decimals; truncate it to whole milliseconds
            double durInMillsDbl = Double.parseDouble(durStr);
            durInSecs = DurationUtil.millisToSec((long) durInMillsDbl);
        }
    }

    /**
     * Null and empty both map to the placeholder so the field stays a non-empty token for
     * StringTokenizer.
     */
    private String persistString(String value) {
        return value == null || value.isEmpty() ? NULL : value;
    }

    /**
     * A genuine value equal to the placeholder text is also restored as an empty string.
     */
    private String restoreString(String value) {
        return value.compareTo(NULL) == 0 ? "" : value;
    }

    public String getDescriptorName() {
        return "iit";
    }

    public ODBElement persist(ODBContext odbc) throws ODBException {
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

    /**
     * Computes the end from the int sum of getTo, whereas getToAsDate adds milliseconds to the
     * start Date.
     */
    public Date getEndDate() {
        return RmesDateManager.toDate(getTo());
    }

    public void setOriginalDate(Date date) {
        orDate = RmesDateManager.toDateInt(date);
    }

    /**
     * Names and types given to putFields must match the class's serializable fields. The transient
     * original date and duration are not written, and since Java deserialization skips this
     * class's field initializers they read back as 0. A null comment is written as "".
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        ObjectOutputStream.PutField fields = stream.putFields();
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
        fields.put("comment", comment == null ? "" : comment);
        stream.writeFields();
    }

    /**
     * Defaults apply only to fields absent from the stream, and several differ from the
     * constructor's: start 0, duration 1 s, nick "", ids "-1", order "".
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = stream.readFields();
        from = fields.get("from", 0);
        durInSecs = fields.get("durInSecs", 1);
        cost = fields.get("cost", DEFAULT_COST);
        tupleType =  (TupleType) fields.get("tupleType", TupleType.MP);
        nickTuple =  (String) fields.get("nickTuple", "");
        symptomId = (String) fields.get("symptomId", DEFAULT_MODE);
        failureModeId = (String) fields.get("failureModeId", DEFAULT_MODE);
        causeId = (String) fields.get("causeId", DEFAULT_MODE);
        order = (String) fields.get("order", "");
        impact = fields.get("impact", DEFAULT_IMPACT);
        systemDetention = fields.get("systemDetention", DEFAULT_DETENTION);
        comment = (String) fields.get("comment", "");
    }

    /**
     * The write order must match fromBytes exactly. writeUTF cannot take null, so every String
     * written here except the nick and the ids must be non-null.
     */
    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Closing the stream at the end of the try block flushes everything into baos before
        // toByteArray copies it.
        try (DataOutputStream stream = new DataOutputStream(baos)) {
            stream.writeInt(from);
            stream.writeInt(durInSecs);
            stream.writeDouble(cost);
            stream.writeUTF(tupleType.name());
            stream.writeUTF(nickTuple == null ? "" : nickTuple);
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
     * Reads the fields in toBytes' order, so null ids written as "" come back as "". The original
     * date and duration keep whatever they held. An unknown type name throws
     * IllegalArgumentException here, with no fallback, and truncated input ends in EOFException.
     */
    public void fromBytes(byte[] bytes) throws IOException {
        ByteArrayInputStream baos = new ByteArrayInputStream(bytes);
        try (DataInputStream stream = new DataInputStream(baos)) {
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
