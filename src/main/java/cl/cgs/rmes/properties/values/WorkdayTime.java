/*
 * Represents a time of day in whole hours, minutes and seconds, range-checked in the constructor
 * and every setter, with the text form HH:MM:SS. One shared DecimalFormat pads each part to two
 * digits when formatting and reads each token when parsing. parse reports bad text as
 * ParseException, while parseNoEx falls back to 00:00:00.
 */
package cl.cgs.rmes.properties.values;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Tipo que maneja las horas por turno.
 * Sin milisegundos.
 */
public class WorkdayTime {

    private static Logger logger = Logger.getLogger(WorkdayTime.class.getName());

    private static final DecimalFormat wTimeFormat = (DecimalFormat)DecimalFormat.getInstance();
    static {
        // With no fraction and exactly two integer digits, 7 formats as 07 and 0 as 00, giving the
        // fixed-width parts that toString joins.
        wTimeFormat.setMaximumFractionDigits(0);
        wTimeFormat.setMinimumFractionDigits(0);
        wTimeFormat.setMaximumIntegerDigits(2);
        wTimeFormat.setMinimumIntegerDigits(2);
    }

    /**
     * Fields default to zero, so the no-argument constructor gives 00:00:00, the fallback value of
     * parseNoEx.
     */
    int hour = 0;
    int min = 0;
    int sec = 0;

    public WorkdayTime() {
        super();
    }

    /**
     * All three parts are checked before any field is set, so a rejected value throws
     * WorkdayTimeException and no instance is created.
     */
    public WorkdayTime(int hour, int min, int sec) throws WorkdayTimeException {
        super();
        checkHour(hour);
        checkMin(min);
        checkSec(sec);
        this.hour = hour;
        this.min = min;
        this.sec = sec;
    }

    private void checkHour(int hour) throws WorkdayTimeException {
        // Bounds are inclusive: 24 passes and 25 throws. Minutes and seconds likewise accept 0 to
        // 60.
        if(hour >= 0 && hour <=24)
            return;
        throw new WorkdayTimeException("Hora incorrecta: "+hour);
    } // checkHour()

    private void checkMin(int min) throws WorkdayTimeException {
        if(min >= 0 && min <= 60)
            return;
        throw new WorkdayTimeException("Minuto incorrecto: "+min);
    } // checkMin()

    private void checkSec(int sec) throws WorkdayTimeException {
        if(sec >= 0 && sec <= 60)
            return;
        throw new WorkdayTimeException("Segundo incorrecto: "+sec);
    } // checkSec()

    public int getHour() {
        return hour;
    } // getHour()

    public void setHour(int hour) throws WorkdayTimeException {
        checkHour(hour);
        this.hour = hour;
    } // setHour()

    public int getMin() {
        return min;
    } // getMin()

    public void setMin(int min) throws WorkdayTimeException {
        checkMin(min);
        this.min = min;
    } // setMin()

    public int getSec() {
        return sec;
    } // getSec()

    public void setSec(int sec) throws WorkdayTimeException {
        checkSec(sec);
        this.sec = sec;        
    } // setSec()
    
    /**
     * Goes through the validating constructor and turns a range failure into an unchecked
     * RuntimeException.
     */
    WorkdayTime duplicate() {
        try {
            return new WorkdayTime(this.hour, this.min, this.sec);
        }
        catch(WorkdayTimeException ex) {
            throw new RuntimeException("Error duplicando instancia de WorkdayTime");
        }
    } // duplicate()

    @Override
    public String toString() {
        // For hour 9, minute 5 and second 0 this gives 09:05:00.
        String hStr = WorkdayTime.wTimeFormat.format(hour);
        String mStr = WorkdayTime.wTimeFormat.format(min);
        String sStr = WorkdayTime.wTimeFormat.format(sec);
        StringBuilder sb = new StringBuilder().
                append(hStr).append(":").append(mStr).append(":").append(sStr);
        return sb.toString();
    } // toString()
    
    /*
     * Parse into instance of WorkdayTime from a Strings
     */
    public static WorkdayTime parse(String strValue) throws ParseException {
        // StringTokenizer skips empty tokens, so "12::30:00" yields three tokens and parses as
        // 12:30:00, while "12:30" yields two and is rejected.
        StringTokenizer st = new StringTokenizer(strValue,":");
        if(st.countTokens() == 3) {
            try {
                // A token with no leading number makes DecimalFormat.parse throw ParseException,
                // which propagates as is; only range failures are rewrapped below.
                int h = WorkdayTime.wTimeFormat.parse(st.nextToken()).intValue();
                int m = WorkdayTime.wTimeFormat.parse(st.nextToken()).intValue();
                int s = WorkdayTime.wTimeFormat.parse(st.nextToken()).intValue();
                WorkdayTime wt = new WorkdayTime(h,m,s);
                return wt;
            } catch (WorkdayTimeException ex) {
                throw new ParseException("WorkdayTime con formato erroneo: "+strValue,0);
            }
        } // if
        else {
            throw new ParseException("WorkdayTime con formato erroneo: "+strValue,0);
        }
    } // parse()
    
    /*
     * Parse into instance of WorkdayTime from a Strings, returning a default instance on error
     */
    public static WorkdayTime parseNoEx(String strValue)  {
        // Tokenizes the same way as parse, but a wrong token count, a format failure or a range
        // failure each returns the 00:00:00 default.
        StringTokenizer st = new StringTokenizer(strValue,":");
        if(st.countTokens() == 3) {
            try {
                int h = WorkdayTime.wTimeFormat.parse(st.nextToken()).intValue();
                int m = WorkdayTime.wTimeFormat.parse(st.nextToken()).intValue();
                int s = WorkdayTime.wTimeFormat.parse(st.nextToken()).intValue();
                WorkdayTime wt = new WorkdayTime(h,m,s);
                return wt;
            } catch (ParseException ex) {
                return new WorkdayTime();
            } catch (WorkdayTimeException ex) {
                return new WorkdayTime();
            }
        } // if
        else {
            return new WorkdayTime();
        }
    } // parseNoEx()

    public static String getDefaultFormat() {
        return "00:00:00";
    }
    
    /**
     * An out-of-range part throws RuntimeException wrapping the WorkdayTimeException.
     */
    public static WorkdayTime create(int hour, int min, int sec) {
        try {
            return new WorkdayTime(hour, min, sec);
        } catch (WorkdayTimeException ex) {
            throw new RuntimeException("Error", ex);
        }
    }
    
    /**
     * Delegates to toString, so a null argument throws NullPointerException.
     */
    public static String format(WorkdayTime wt) {
        return wt.toString();
    }
} // class
