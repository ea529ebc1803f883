package cl.cgs.rmes.utilities.date;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formatos de fecha de la aplicacion, compartidos por una unica instancia:
 * <ul>
 * <li>A: "dd-MM-yyyy, HH:mm:ss" (formato principal, el de format y parse)</li>
 * <li>B: "dd/MM/yyyy HH:mm:ss"</li>
 * <li>D: "dd/MM/yyyy, HH:mm:ss"</li>
 * </ul>
 * SimpleDateFormat is not thread-safe, so every method synchronizes on its format object. A null
 * date is formatted as "-".
 */
public final class DateFormatRmes {

    private static final String NULL_DATE = "-";

    private static final DateFormatRmes INSTANCE = new DateFormatRmes();

    /**
     * These are public and shared through the single instance. The private helpers below lock on
     * the format object itself, not on the instance.
     */
    public final SimpleDateFormat fullSimpleFormat = new SimpleDateFormat("dd-MM-yyyy, HH:mm:ss");
    public final SimpleDateFormat fullDateFormatB = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    public final SimpleDateFormat fullDateFormatD = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");

    private final SimpleDateFormat onlyDateFormatA = new SimpleDateFormat("dd-MM-yyyy");
    private final SimpleDateFormat onlyDateFormatB = new SimpleDateFormat("dd/MM/yyyy");
    private final SimpleDateFormat onlyTimeFormat = new SimpleDateFormat("HH:mm:ss");
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    private final SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Non-lenient parsing rejects out-of-range fields, such as day 32, instead of rolling them
     * into the next month. onlyTimeFormat and simpleFormat stay lenient, but here they are only
     * used for formatting.
     */
    private DateFormatRmes() {
        fullSimpleFormat.setLenient(false);
        fullDateFormatB.setLenient(false);
        fullDateFormatD.setLenient(false);
        onlyDateFormatA.setLenient(false);
        onlyDateFormatB.setLenient(false);
        dateTimeFormat.setLenient(false);
    }

    public static DateFormatRmes getInstance() {
        return INSTANCE;
    }

    /**
     * Every format method returns "-" for a null date instead of throwing.
     */
    private static String format(SimpleDateFormat sdf, Date date) {
        if (date == null) {
            return NULL_DATE;
        }
        // Locking on each format object lets different formats run in parallel, while a single
        // format is used by one thread at a time.
        synchronized (sdf) {
            return sdf.format(date);
        }
    }

    private static Date parse(SimpleDateFormat sdf, String str) throws ParseException {
        // Null text becomes a checked ParseException instead of a NullPointerException. Otherwise
        // the text is trimmed before parsing.
        if (str == null) {
            throw new ParseException("Fecha nula", 0);
        }
        synchronized (sdf) {
            return sdf.parse(str.trim());
        }
    }

    /** "dd-MM-yyyy, HH:mm:ss" */
    public String format(Date date) {
        return format(fullSimpleFormat, date);
    }

    /**
     * Same output as format(Date).
     */
    public String formatA(Date date) {
        return format(fullSimpleFormat, date);
    }

    /** "dd/MM/yyyy HH:mm:ss" */
    public String formatB(Date date) {
        return format(fullDateFormatB, date);
    }

    /** "dd/MM/yyyy, HH:mm:ss" */
    public String formatD(Date date) {
        return format(fullDateFormatD, date);
    }

    /** "dd-MM-yyyy" */
    public String formatOnlyDateFormatA(Date date) {
        return format(onlyDateFormatA, date);
    }

    /** "dd/MM/yyyy" */
    public String formatOnlyDateFormatB(Date date) {
        return format(onlyDateFormatB, date);
    }

    /** "HH:mm:ss" */
    public String formatOnlyTime(Date date) {
        return format(onlyTimeFormat, date);
    }

    /** "yyyy-MM-dd HH:mm:ss", for logs and console output. */
    public String formatSimple(Date date) {
        return format(simpleFormat, date);
    }

    /** "dd/MM/yyyy - dd/MM/yyyy" from the interval's start and end. */
    public String formatIntervalOnlyDateFormatB(IInterval interval) {
        if (interval == null) {
            return NULL_DATE;
        }
        // Each side falls back to "-" on its own when its date is null.
        return formatOnlyDateFormatB(interval.getFromAsDate()) + " - " + formatOnlyDateFormatB(interval.getToAsDate());
    }

    /** Parses "dd-MM-yyyy, HH:mm:ss". */
    public Date parse(String str) throws ParseException {
        return parse(fullSimpleFormat, str);
    }

    /** Parses "dd/MM/yyyy, HH:mm:ss". */
    public Date parseD(String str) throws ParseException {
        return parse(fullDateFormatD, str);
    }

    /** Parses a "dd-MM-yyyy" date and a "HH:mm:ss" time given apart. */
    public Date parseDate(String date, String time) throws ParseException {
        // Joined with a single space to match dateTimeFormat, so the date and the time must each
        // fit their part of the pattern.
        return parse(dateTimeFormat, date + " " + time);
    }

    /** Parses "dd/MM/yyyy". */
    public Date parseOnlyDate(String str) throws ParseException {
        return parse(onlyDateFormatB, str);
    }
}
