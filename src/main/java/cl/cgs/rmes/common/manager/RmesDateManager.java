/*
 * Converts between Java millisecond timestamps and a compact int time that counts whole seconds
 * from BASE_LONG, the instant mapped to int 0, with Integer.MIN_VALUE reserved as NULL. toDateInt
 * checks the millisecond value with isValid before narrowing it and clamps anything outside that
 * range. toDateLong and toDate reverse the mapping. The remaining helpers format, shift or measure
 * these int times, and the print methods dump the supported range to the console. All state is
 * static: constants plus two shared formatters.
 */
package cl.cgs.rmes.common.manager;

import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class RmesDateManager {

    private static final String BASE_STRING = "01/01/2000 00:00:00";
    private static final String BASE_FORMAT = "dd/MM/yyyy HH:mm:ss";
    private static final String BASE_TIMEZONE = "GMT";

   
    private static final int BASE = 0; // igual a '01/01/2000 00:00:00'
    private static final int SIZE = 2147483647;
    public static final int NULL = -2147483648; //  se representa int minimo

    /**
     * Millisecond instant that maps to int 0; printBaseLong recomputes it by parsing BASE_STRING
     * in GMT.
     */
    private static final long BASE_LONG = 946684800000L; 
    private static final long SIZE_LONG = 2147483647000L;

  
    private static final SimpleDateFormat SDF = new SimpleDateFormat("dd/MM/yyyy'-'HH:mm:ss");  
    private static final SimpleDateFormat SDF2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss Z");

    public static int toDateInt(Date date) {
        return toDateInt(date.getTime());
    }

    /**
     * Subtracts BASE_LONG and divides by 1000, truncating toward zero: 1500 ms after the base
     * gives 1, and 1500 ms before gives -1. Inside the isValid range the quotient lies within
     * ±2147483647, so the cast never wraps and never yields NULL.
     */
    public static int toDateInt(long dateLong) {
        int intTime;
       
        if (isValid(dateLong)) {
            intTime = (int) ((dateLong - BASE_LONG) / 1000);
        } else {
            // fuera de rango: se acota a un valor fijo segun el lado
            System.err.println("Fecha no soportada: " + DateFormatRmes.getInstance().format(new Date(dateLong)));
            // Above the range the result is 2147483647 - 946684800 = 1200798847; below it the
            // result is -1200798847.
            if(dateLong > (SIZE_LONG + BASE_LONG)){
                intTime = SIZE - (int) (BASE_LONG / 1000);
            }else{
                intTime = -(SIZE - (int) (BASE_LONG / 1000));
            }
            
        }

        return intTime;
    }

    public static long toDateLong(int intTime) {
        // Multiplying by 1000L keeps the product in long arithmetic; int multiplication would
        // overflow for any |intTime| above 2147483.
        return (intTime * 1000L) + BASE_LONG;
    }

    /**
     * Returns null for NULL. Otherwise the instant is toDateLong(intTime), and the GMT zone set on
     * the Calendar does not change that instant.
     */
    public static Date toDate(int intTime) {
        if (!isNull(intTime)) {
            Calendar c = Calendar.getInstance();
            c.setTimeZone(TimeZone.getTimeZone(BASE_TIMEZONE));
            c.setTimeInMillis(toDateLong(intTime));
            return c.getTime();
        } else {
            return null;
        }
    }

    public static long getMinLong(){
        // Same lower bound that isValid accepts: BASE_LONG minus Integer.MAX_VALUE seconds,
        // computed in long.
        return BASE_LONG - Integer.MAX_VALUE * 1000L;
    }

    public static Date getMinDate() {
        return new Date(getMinLong());
    }
    
   

    public static boolean isNull(int intTime) {
        return intTime == Integer.MIN_VALUE;
    }

    private static void printBaseLong() {
        SimpleDateFormat fmt = new SimpleDateFormat(BASE_FORMAT);
        fmt.setTimeZone(TimeZone.getTimeZone(BASE_TIMEZONE));

        Date baseDate;

        try {
            baseDate = fmt.parse(BASE_STRING);
        } catch (ParseException ex) {
            baseDate = null;
        }

        Calendar c = Calendar.getInstance();
        c.setTime(baseDate);

        System.out.println("BASE LONG: " + c.getTime().getTime());
    }

    public static void printResume() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone(BASE_TIMEZONE));

        SimpleDateFormat fmt = new SimpleDateFormat(BASE_FORMAT);
        fmt.setTimeZone(TimeZone.getTimeZone(BASE_TIMEZONE));

        System.out.println("fecha " + BASE_TIMEZONE + " \t\t java " + BASE_TIMEZONE + " [ms] \t\t rmes " + BASE_TIMEZONE + " [s]");
        System.out.println("===============================================================");

        long time;
        long millis;

        time = (long) NULL * 1000;
        System.out.println("null\t\t\t" + time + "\t\t" + NULL + "");

        time = BASE_LONG - Integer.MAX_VALUE * 1000L;
        c.setTimeInMillis(time);
        millis = c.getTime().getTime();
        System.out.println(fmt.format(c.getTime()) + "\t" + millis + "\t\t" + (millis - BASE_LONG) / 1000);

        time = BASE_LONG;
        c.setTimeInMillis(time);
        millis = c.getTime().getTime();
        System.out.println(fmt.format(c.getTime()) + "\t " + millis + "\t\t " + (millis - BASE_LONG) / 1000);

        time = BASE_LONG + Integer.MAX_VALUE * 1000L;
        c.setTimeInMillis(time);
        millis = c.getTime().getTime();
        System.out.println(fmt.format(c.getTime()) + "\t " + millis + "\t\t " + (millis - BASE_LONG) / 1000);

    }
    


    /**
     * Converts the hours to seconds with DurationUtil and adds them in int arithmetic; the sum is
     * not checked with isValid, and a NULL date is shifted like any other value.
     */
    public static int addTimeToDate(int date, double hours) {
        int dur = DurationUtil.hoursToSecs(hours);
        return date + dur;
    }
    
    public static int today(){
        return toDateInt(System.currentTimeMillis());
    }
    

    /**
     * Accepts dateLong when it lies within Integer.MAX_VALUE seconds, inclusive, on either side of
     * BASE_LONG, which is exactly the span whose second count fits in an int without reaching
     * NULL.
     */
    public static boolean isValid(long dateLong) {
        long MIN_LONG = -(long) Integer.MAX_VALUE * 1000;
        long MAX_LONG = (long) Integer.MAX_VALUE * 1000;

        return (MIN_LONG + BASE_LONG <= dateLong) && (dateLong <= MAX_LONG + BASE_LONG);
    }

    public static String toStr(int date){
        return DateFormatRmes.getInstance().format(toDate(date));
    }
    
     public static String toStr(int from, int to) {
        // SDF2 is shared and not thread-safe, so it is used under its own lock; a NULL bound
        // prints as "null" instead of reaching the formatter.
        synchronized (SDF2) {
            return (isNull(from) ? "null" : SDF2.format(toDate(from))) + "  " + (isNull(to) ? "null" : SDF2.format(toDate(to)));
        }
    }

    public static double durInSecs(int from, int to) {
        return to - from;
    }

    public static double durInHours(int from, int to) {
        return DurationUtil.getSecsToHours(to - from);
    }

    public static void main(String[] args) {
       
          Date date = toDate(509407422);
          System.out.println(date);
        

    }
}
