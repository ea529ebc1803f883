/*
 * Static conversions between milliseconds, seconds, minutes and hours, plus an elapsed-time
 * formatter; methods returning integers round or truncate as noted below.
 */
package cl.cgs.rmes.utilities;

import java.util.Date;

/**
 * Conversiones entre unidades de duracion (milisegundos, segundos, minutos, horas).
 */
public class DurationUtil {

    public static final long MILLIS_PER_SECOND = 1000L;
    public static final long SECONDS_PER_HOUR = 3600L;
    public static final long MILLIS_PER_HOUR = MILLIS_PER_SECOND * SECONDS_PER_HOUR;
    public static final long MILLIS_PER_MINUTE = 60000L;

    public static double getMillsToHours(double millis) {
        return millis / MILLIS_PER_HOUR;
    }

    public static double getSecsToHours(double secs) {
        return secs / SECONDS_PER_HOUR;
    }

    public static double secsToHours(double secs) {
        return getSecsToHours(secs);
    }

    /**
     * Rounds to the nearest second, then narrows to int: 1.5 hours gives 5400. Results past the
     * int range overflow in the cast.
     */
    public static int hoursToSecs(double hours) {
        return (int) Math.round(hours * SECONDS_PER_HOUR);
    }

    /**
     * Integer division truncates toward zero: 1999 ms gives 1 second.
     */
    public static int millisToSec(long millis) {
        return (int) (millis / MILLIS_PER_SECOND);
    }

    public static long secsToMillis(long secs) {
        return secs * MILLIS_PER_SECOND;
    }

    public static long getHoursToMillis(double hours) {
        return Math.round(hours * MILLIS_PER_HOUR);
    }

    public static double getMillisToMinutes(double millis) {
        return millis / MILLIS_PER_MINUTE;
    }

    /**
     * Duracion entre ambas fechas como "HH:mm:ss".
     */
    public static String getMillisToHoursMinutesSeconds(Date from, Date to) {
        long millis = to.getTime() - from.getTime();
        long secs = millis / MILLIS_PER_SECOND;
        // Hours are not capped at 24: 90061000 ms gives 90061 s, formatted as "25:01:01". A 'to'
        // before 'from' yields negative parts.
        return String.format("%02d:%02d:%02d", secs / SECONDS_PER_HOUR, (secs % SECONDS_PER_HOUR) / 60, secs % 60);
    }
}
