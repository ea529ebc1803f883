/*
 * Holds a time of day as hour, minute and second, checks each part against its range in the
 * constructor and in every setter, and prints it as zero-padded "HH:mm:ss" through one shared
 * static DecimalFormat. The same formatter reads each colon-separated part back in parse and
 * parseNoEx, so text written by toString parses to an equal value. parse reports bad input as
 * ParseException, parseNoEx falls back to 00:00:00, and create and duplicate turn the checked
 * WorkdayTimeException into a RuntimeException.
 */
package cl.cgs.rmes.properties.values;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 *
 * Represents a fixed time value.
 *
 */
public class WorkdayTime {

	private static Logger logger = Logger.getLogger(WorkdayTime.class.getName());
    //------------------------------------------------------------------------------//
    //                                 ATRIBUTOS                                    //
    //------------------------------------------------------------------------------//


    /* custom formatter */
    private static final DecimalFormat wTimeFormat = (DecimalFormat) DecimalFormat.getInstance();

    static {
        // Exactly two integer digits and no fraction, so format(7) gives "07" and format(0) gives
        // "00".
        wTimeFormat.setMaximumFractionDigits(0);
        wTimeFormat.setMinimumFractionDigits(0);
        wTimeFormat.setMaximumIntegerDigits(2);
        wTimeFormat.setMinimumIntegerDigits(2);
    }

    /**
     * All three fields start at 0, so the no-argument constructor yields 00:00:00.
     */
    int hour = 0;
    int min = 0;
    int sec = 0;

    public WorkdayTime() {
    }

    /**
     * Every part is checked before any field is assigned, so a rejected value leaves no half-built
     * object.
     */
    public WorkdayTime(int hour, int min, int sec) throws WorkdayTimeException {
        checkHour(hour);
        checkMin(min);
        checkSec(sec);
        this.hour = hour;
        this.min = min;
        this.sec = sec;
    }

    private void checkHour(int hour) throws WorkdayTimeException {
        // Accepts 0 to 24 inclusive.
        if (hour < 0 || hour > 24) {
            throw new WorkdayTimeException("Hora incorrecta: " + hour);
        }
    }

    private void checkMin(int min) throws WorkdayTimeException {
        // Accepts 0 to 60 inclusive, and checkSec uses the same bounds.
        if (min < 0 || min > 60) {
            throw new WorkdayTimeException("Minuto incorrecto: " + min);
        }
    }

    private void checkSec(int sec) throws WorkdayTimeException {
        if (sec < 0 || sec > 60) {
            throw new WorkdayTimeException("Segundo incorrecto: " + sec);
        }
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) throws WorkdayTimeException {
        checkHour(hour);
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) throws WorkdayTimeException {
        checkMin(min);
        this.min = min;
    }

    public int getSec() {
        return sec;
    }

    public void setSec(int sec) throws WorkdayTimeException {
        checkSec(sec);
        this.sec = sec;
    }

    /**
     * Builds the copy through the checking constructor and drops the original exception from the
     * RuntimeException it throws.
     */
    WorkdayTime duplicate() {
        try {
            return new WorkdayTime(hour, min, sec);
        } catch (WorkdayTimeException ex) {
            throw new RuntimeException("Error duplicando instancia de WorkdayTime");
        }
    }

    @Override
    public String toString() {
        String hStr = wTimeFormat.format(hour);
        String mStr = wTimeFormat.format(min);
        String sStr = wTimeFormat.format(sec);
        return hStr + ":" + mStr + ":" + sStr;
    }

    public static WorkdayTime parse(String strValue) throws ParseException {
        // StringTokenizer merges consecutive colons, so "08::30:00" still gives three tokens and
        // reads as 08:30:00, while "08:30" gives two and is rejected.
        StringTokenizer st = new StringTokenizer(strValue, ":");
        if (st.countTokens() == 3) {
            try {
                // DecimalFormat.parse stops at the first character it cannot use and intValue
                // drops any fraction, so "8am" reads as 8; a token with no leading number throws a
                // ParseException that passes straight out.
                int h = wTimeFormat.parse(st.nextToken()).intValue();
                int m = wTimeFormat.parse(st.nextToken()).intValue();
                int s = wTimeFormat.parse(st.nextToken()).intValue();
                return new WorkdayTime(h, m, s);
            } catch (WorkdayTimeException ex) {
                // A number outside its range, such as hour 25, is reported with error offset 0
                // like any other format error.
                throw new ParseException("WorkdayTime con formato erroneo: " + strValue, 0);
            }
        }
        throw new ParseException("WorkdayTime con formato erroneo: " + strValue, 0);
    }

    public static WorkdayTime parseNoEx(String strValue) {
        StringTokenizer st = new StringTokenizer(strValue, ":");
        if (st.countTokens() == 3) {
            try {
                int h = wTimeFormat.parse(st.nextToken()).intValue();
                int m = wTimeFormat.parse(st.nextToken()).intValue();
                int s = wTimeFormat.parse(st.nextToken()).intValue();
                return new WorkdayTime(h, m, s);
            } catch (ParseException ex) {
                // Unparseable tokens and out-of-range values both return the 00:00:00 default
                // instead of failing.
                return new WorkdayTime();
            } catch (WorkdayTimeException ex) {
                return new WorkdayTime();
            }
        }
        return new WorkdayTime();
    }

    public static String getDefaultFormat() {
        // Matches what toString prints for a default instance.
        return "00:00:00";
    }

    /**
     * For values known to be valid; an out-of-range part throws a RuntimeException that wraps the
     * WorkdayTimeException.
     */
    public static WorkdayTime create(int hour, int min, int sec) {
        try {
            return new WorkdayTime(hour, min, sec);
        } catch (WorkdayTimeException ex) {
            throw new RuntimeException("Error", ex);
        }
    }

}
