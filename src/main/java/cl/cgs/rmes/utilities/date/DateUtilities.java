package cl.cgs.rmes.utilities.date;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Operaciones sobre fechas: sumas de horas, limites de los datos de un arbol de subsistemas y
 * lectura del formato "dd/MM/yyyy, HH:mm:ss".
 */
public final class DateUtilities {

    private static final double MILLIS_IN_HOUR = 3600000d;

    private DateUtilities() {
    }

    /**
     * Suma al calendario una duracion en horas (con fraccion), redondeada al milisegundo.
     */
    public static void addTimeToCalendar(Calendar calendar, double durInHours) {
        // Rounding keeps fractional hours exact to the millisecond. For example, 1.5 hours adds
        // 5400000 ms. A negative duration moves the calendar back.
        calendar.setTimeInMillis(calendar.getTimeInMillis() + Math.round(durInHours * MILLIS_IN_HOUR));
    }

    public static Date addTimeToDate(Date date, double durInHours) {
        return new Date(date.getTime() + Math.round(durInHours * MILLIS_IN_HOUR));
    }

    public static Date addTimeInMillsToDate(Date date, long millis) {
        return new Date(date.getTime() + millis);
    }

    /**
     * Lee una fecha "dd/MM/yyyy, HH:mm:ss"; un texto que no la tiene lanza NumberFormatException.
     */
    public static Date parse(String date) {
        try {
            // A ParseException and a null argument both become an unchecked NumberFormatException.
            // The format is non-lenient, so out-of-range fields also fail.
            return DateFormatRmes.getInstance().fullDateFormatD.parse(date.trim());
        } catch (ParseException | NullPointerException ex) {
            throw new NumberFormatException("Fecha invalida: " + date);
        }
    }

    /**
     * Desde y hasta de los datos de todo el arbol bajo el nodo; null si no tiene datos.
     */
    public static Date[] getLimitsDate(IMesNode root) {
        IInterval limits = getLimitsInterval(root);
        // When there are no limits, the result is null rather than an array holding nulls.
        return limits == null ? null : new Date[]{limits.getFromAsDate(), limits.getToAsDate()};
    }

    public static IInterval getLimitsInterval(IMesNode root) {
        return HistoricUtilitiesRf.findGlobalInterval(root);
    }

    /**
     * El año en curso, desde su primer dia hasta el primero del año siguiente.
     */
    public static IInterval getDefaultInterval() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The end is midnight on the first day of the next year, in the default time zone.
        return IntervalFactory.create(getFirstDayOfYear(year), getFirstDayOfYear(year + 1));
    }

    public static Date setHourMinutesSeconds(Date date, int hour, int minutes, int seconds) {
        Calendar c = Calendar.getInstance();
        // Uses the default time zone. The day is kept, only the time-of-day fields change, and
        // milliseconds are always zeroed.
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minutes);
        c.set(Calendar.SECOND, seconds);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static Date setHourMinutesSecondsMilisToZero(Date date) {
        return setHourMinutesSeconds(date, 0, 0, 0);
    }

    public static Date getFirstDayOfYear(int year) {
        return getDate(1, Calendar.JANUARY, year, 0, 0, 0);
    }

    public static Date getDate(int day, int month, int year, int hour, int minutes, int seconds) {
        Calendar c = Calendar.getInstance();
        // clear() drops every field of the current time, including milliseconds, so the result is
        // exactly the given second. month is 0-based, as with Calendar.JANUARY.
        c.clear();
        c.set(year, month, day, hour, minutes, seconds);
        return c.getTime();
    }

    public static Date min(Date d1, Date d2) {
        // When the dates are equal, d2 is returned. The same holds in max.
        return d1.before(d2) ? d1 : d2;
    }

    public static Date max(Date d1, Date d2) {
        return d1.after(d2) ? d1 : d2;
    }
}
