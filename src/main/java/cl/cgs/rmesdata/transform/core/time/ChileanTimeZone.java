/*
 * Time zone with a fixed raw offset of minus four hours that moves to minus three hours in
 * daylight time. Daylight time is decided only by comparing against three hard-coded instants
 * built in the JVM's default zone. Both offset methods rest on inDaylightTime, and the remaining
 * overrides return fixed values.
 */
package cl.cgs.rmesdata.transform.core.time;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class ChileanTimeZone extends TimeZone {

    /**
     * Two end-of-daylight boundaries, read together with adelanto in inDaylightTime; the loop
     * there reads retraso[i + 1], so retraso needs one more element than adelanto.
     */
    Date[] retraso = new Date[2];
    Date[] adelanto = new Date[1];
    int hora = 3600000;

    public ChileanTimeZone() {

        retraso[0] = new GregorianCalendar(2014, 3, 27, 0, 0, 0).getTime();
        retraso[1] = new GregorianCalendar(2015, 3, 26, 0, 0, 0).getTime();
        adelanto[0] = new GregorianCalendar(2014, 8, 7, 0, 0, 0).getTime();
    }

    @Override
    public String getID() {

        return "Chile/CGS";
    }

    @Override
    public String getDisplayName(boolean daylight, int style, Locale locale) {

        return "CGS";
    }

    @Override
    public int getDSTSavings() {

        return super.getDSTSavings();
    }

    @Override
    public int getOffset(long date) {

        // TimeZone's version adds getDSTSavings (one hour here, since useDaylightTime is true) to
        // the raw offset when inDaylightTime holds, so it also yields minus three or minus four
        // hours.
        return super.getOffset(date);
    }

    /**
     * Builds a calendar from the fields plus the milliseconds and asks inDaylightTime about the
     * resulting Date: daylight gives minus three hours, anything else minus four.
     */
    @Override
    public int getOffset(
            int era, int year, int month, int day, int dayOfWeek, int milliseconds) {
        System.out.println(month + " " + day);
        Calendar calendar = new GregorianCalendar(year, month, day);
        calendar.setTimeZone(this);
        calendar.add(Calendar.MILLISECOND, milliseconds);
        System.out.println("date: " + calendar.getTime());
        Date actual = calendar.getTime();
        if (inDaylightTime(actual)) {

            return -3 * hora;
        } else {

            return -4 * hora;
        }
    }

    @Override
    public void setRawOffset(int offsetMillis) {
    }

    @Override
    public int getRawOffset() {

        return -4 * hora;
    }

    @Override
    public boolean useDaylightTime() {

        return true;
    }

    @Override
    public boolean inDaylightTime(Date date) {

        // Daylight before the first boundary and after the last. Between retraso[0] and
        // adelanto[0] it is standard time, and between adelanto[0] and retraso[1] daylight again.
        // An instant exactly on any boundary falls through to false.
        if (date.before(retraso[0])) {

            return true;
        }

        if (date.after(retraso[1])) {

            return true;
        }

        for (int i = 0; i < adelanto.length; i++) {

            if (date.after(retraso[i]) && date.before(adelanto[i])) {

                return false;
            } else if (date.before(retraso[i + 1]) && date.after(adelanto[i])) {

                return true;
            }
        }

        return false;
    }
}
