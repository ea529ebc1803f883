/*
 * Holds a point in a yearly cycle (month, day, hour, minute and second) on a Calendar whose year
 * is set to 2000 wherever a calendar is built, so instances compare and format without regard to
 * year. getDate projects that point onto a real year. persist and restore write and read the five
 * fields as attributes of a CyclicDate element. format, parse and toString share one static
 * formatter set to DATE_PATTERN.
 */
package cl.cgs.pos.ide.model.util;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class POSCyclicDate implements ODBPersistent, Comparable<POSCyclicDate> {

    public static final String DATE_PATTERN = "dd 'de' MMMMM, HH:mm:ss";
    /**
     * Fixed year for every stored calendar; 2000 is a leap year, so February 29 can be held.
     */
    private static final int YEAR = 2000;
    /**
     * One formatter shared by toString, format and parse; the static block below applies
     * DATE_PATTERN, which has no year field.
     */
    private static final SimpleDateFormat DATE_FORMAT = (SimpleDateFormat) SimpleDateFormat.getInstance();

    static {
        DATE_FORMAT.applyPattern(DATE_PATTERN);
    }
    private Calendar calendar;

    /**
     * Leaves calendar null; duplicate and restore each create the calendar themselves.
     */
    public POSCyclicDate() {
    }

    public POSCyclicDate(Date date) {
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.YEAR, YEAR);
    }

    public POSCyclicDate(int dayOfMonth, int month, int hourOfDay, int min, int sec) {
        calendar = Calendar.getInstance();
        // month is zero-based as in Calendar, so 0 is January and 11 is December.
        calendar.set(YEAR, month, dayOfMonth, hourOfDay, min, sec);
    }


    public Date getDefaultDate() {
        return calendar.getTime();
    }

    /**
     * Works on a copy so this instance keeps year 2000; for example, getDate(2024) on 5 March
     * gives 5 March 2024 at the same time of day.
     */
    public Date getDate(int year) {
        Calendar temp = Calendar.getInstance();
        temp.setTime(calendar.getTime());
        temp.set(Calendar.YEAR, year);
        return temp.getTime();
    }

    public int get(int calendarOption) {
        return calendar.get(calendarOption);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMin() {
        return calendar.get(Calendar.MINUTE);
    }

    public int getSec() {
        return calendar.get(Calendar.SECOND);
    }

    /**
     * Compares month, then day, hour, minute and second, returning the first nonzero difference;
     * the year is never compared. Example: 5 March against 28 February gives 2 minus 1, so 1,
     * placing March later.
     */
    public int compareTo(POSCyclicDate o) {
        int diff = this.get(Calendar.MONTH) - o.get(Calendar.MONTH);
        if (diff == 0) {
            diff = this.get(Calendar.DAY_OF_MONTH) - o.get(Calendar.DAY_OF_MONTH);
            if (diff == 0) {
                diff = this.get(Calendar.HOUR_OF_DAY) - o.get(Calendar.HOUR_OF_DAY);
                if (diff == 0) {
                    diff = this.get(Calendar.MINUTE) - o.get(Calendar.MINUTE);
                    if (diff == 0) {
                        diff = this.get(Calendar.SECOND) - o.get(Calendar.SECOND);
                    }
                }
            }
        }
        return diff;
    }

    @Override
    public String toString() {
        return DATE_FORMAT.format(calendar.getTime());
    }

    /**
     * Stores only the five cycle fields; the year is not written because restore always sets 2000.
     */
    public ODBElement persist(ODBContext odbc) throws ODBException {
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        ODBElement e = odbc.createElement(getDescriptorName());
        e.setAttribute("month", month);
        e.setAttribute("dayOfMonth", dayOfMonth);
        e.setAttribute("hourOfDay", hourOfDay);
        e.setAttribute("min", min);
        e.setAttribute("sec", sec);
        return e;
    }

    public String getDescriptorName() {
        return "CyclicDate";
    }

    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        calendar = Calendar.getInstance();
        // Missing attributes default to January 1 at 00:00:00, the same point as first().
        int month = e.getAttributeAsInt("month", 0);
        int dayOfMonth = e.getAttributeAsInt("dayOfMonth", 1);
        int hourOfDay = e.getAttributeAsInt("hourOfDay", 0);
        int min = e.getAttributeAsInt("min", 0);
        int sec = e.getAttributeAsInt("sec", 0);
        calendar.set(YEAR, month, dayOfMonth, hourOfDay, min, sec);
    }

    /**
     * Earliest point in the cycle: January 1, 00:00:00.
     */
    public static POSCyclicDate first() {
        return new POSCyclicDate(1, 0, 0, 0, 0);
    }

    public static POSCyclicDate last() {
        // Month 11 is December, so this is December 31, 23:59:59, the latest point.
        return new POSCyclicDate(31, 11, 23, 59, 59);
    }

    public static String format(POSCyclicDate cyclicDate) {
        Date date = cyclicDate.getDefaultDate();
        return DATE_FORMAT.format(date);
    }

    public static POSCyclicDate parse(String strValue) throws ParseException {
        // The pattern carries no year, so the constructor replaces whatever year the parse
        // produced with 2000.
        Date date = DATE_FORMAT.parse(strValue);
        return new POSCyclicDate(date);
    }


    /**
     * Copies through a fresh Calendar so the copy and this instance share no mutable state.
     */
    public POSCyclicDate duplicate() {
        POSCyclicDate cDate = new POSCyclicDate();
        cDate.calendar = Calendar.getInstance();
        cDate.calendar.setTime(this.calendar.getTime());
        cDate.calendar.set(Calendar.YEAR, YEAR);
        return cDate;
    }
}
