package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.RmesRuntimeException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utilidades del calculo de tiempo de mision.
 */
public final class MTUtils {

    private MTUtils() {
    }

    /** Throws RmesRuntimeException with the message when the condition holds. */
    public static void throwMTRE(boolean condition, String message) {
        if (condition) {
            throw new RmesRuntimeException(message);
        }
    }

    /** "dd-MM-yyyy, HH:mm:ss" */
    public static String formatDate(Date date) {
        // Uses the default time zone and locale; a new formatter is created on each call, because
        // SimpleDateFormat instances are not thread-safe to share.
        return new SimpleDateFormat("dd-MM-yyyy, HH:mm:ss").format(date);
    }

    /** A fraction shown as a percentage with the given decimals, e.g. 0.8 as "80,00 %". */
    public static String formatDblPer(int decimals, double value) {
        return RmesNumberFormat.format2Per(decimals, value);
    }

    public static Date addDaysToDate(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Rolls over months and years; e.g. 31-12 plus 2 days gives 02-01 of the next year.
        c.add(Calendar.DAY_OF_YEAR, days);
        return c.getTime();
    }

    /**
     * Default instants when there is no history: LPUT two days ago, RT now and NDT in two days.
     */
    public static Date[] getDefaults() {
        // All three dates come from the same instant, so LPUT and NDT are exactly two calendar
        // days on either side of RT.
        Date now = new Date();
        return new Date[] { addDaysToDate(now, -2), now, addDaysToDate(now, 2) };
    }
}
