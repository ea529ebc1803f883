/*
 * Converts between Java millisecond times and a compact int count of seconds measured from a fixed
 * base instant, with NULL (Integer.MIN_VALUE) reserved as a null marker. Conversions to int go
 * through isValid and clamp out-of-range input. Conversions back go through toDateLong, and toDate
 * maps the null marker to null. The other methods format, measure or print these second counts.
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
	
	private static final int BASE = 0;
	private static final int SIZE = Integer.MAX_VALUE;
	
	public static final int NULL = Integer.MIN_VALUE;
	
	/**
	 * Epoch milliseconds of the base instant; every int date counts seconds after it.
	 */
	private static final long BASE_LONG = 946684800000l;
	/**
	 * The long literal makes the multiply happen in long, so Integer.MAX_VALUE seconds fit as
	 * milliseconds without overflow.
	 */
	private static final long SIZE_LONG = Integer.MAX_VALUE*1000l;
	
	private static final SimpleDateFormat SDF = new SimpleDateFormat("dd/MM/yyyy'-'HH:mm:ss");
	private static final SimpleDateFormat SDF2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss Z");
	
	public static int toDateInt(Date date){
		return toDateInt(date.getTime());
	}
	
	/**
	 * Inside the valid range it divides the offset from BASE_LONG by 1000, so BASE_LONG + 5000
	 * gives 5. The smallest valid input gives -Integer.MAX_VALUE, one above NULL, so a valid date
	 * never yields the null marker.
	 */
	public static int toDateInt(long dateLong){
		if (isValid(dateLong))		
			return (int)((dateLong - BASE_LONG) / 1000l);
		else {
			System.err.println("Fecha no soportada: " + DateFormatRmes.getInstance().format(new Date(dateLong)));
			
			// Out-of-range input is logged to stderr and clamped: a fixed positive value above the
			// range, or its negation below it.
			if(dateLong > BASE_LONG + SIZE_LONG)
				return (int)((SIZE_LONG - BASE_LONG) / 1000l);
			else
				return (-1)*(int)((SIZE_LONG - BASE_LONG) / 1000l);
		}
	}
	
	public static long toDateLong(int intTime){					
		// Inverse of toDateInt with no null check, so 60 gives BASE_LONG + 60000.
		return ((long)intTime)*1000l + BASE_LONG;
	}
	
	public static Date toDate(int intTime){
		if(isNull(intTime)) return null;
		
		// The GMT zone does not change the instant held by the returned Date; only intTime decides
		// it.
		Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone(BASE_TIMEZONE));
		
		c.setTimeInMillis(toDateLong(intTime));		
		
		return c.getTime();
	}

	public static long getMinLong(){
		return BASE_LONG - SIZE_LONG;
	}
	
	public static boolean isNull(int intTime){
		return intTime == NULL;
	}
	
	/**
	 * Prints the epoch milliseconds of BASE_STRING read in GMT, for checking against BASE_LONG.
	 */
	private static void printBaseLong(){		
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
	
	public static void printResume(){
		Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone(BASE_TIMEZONE));
		long millis;
		SimpleDateFormat fmt = new SimpleDateFormat(BASE_FORMAT);
		fmt.setTimeZone(TimeZone.getTimeZone(BASE_TIMEZONE));
		
		System.out.println("fecha GMT \t\t java GMT [ms] \t\t rmes GMT [s]");
		System.out.println("===============================================================");
		
		System.out.println("null\t\t\t" + NULL*1000l +"\t\t" + NULL);
		
		// The rows show the lower bound, the base and the upper bound, each as a GMT date, Java
		// milliseconds and the int second count.
		millis = BASE_LONG - SIZE_LONG;
		c.setTimeInMillis(millis);
		millis = c.getTime().getTime();		
		System.out.println(fmt.format(c.getTime()) + "\t" + millis +"\t\t" + ((millis - BASE_LONG)/1000l) );		
		
		millis = BASE_LONG;
		c.setTimeInMillis(millis);
		millis = c.getTime().getTime();
		System.out.println(fmt.format(c.getTime()) + "\t " + millis +"\t\t " + ((millis - BASE_LONG)/1000l));
		
		millis = BASE_LONG + SIZE_LONG;
		c.setTimeInMillis(millis);
		millis = c.getTime().getTime();
		System.out.println(fmt.format(c.getTime()) + "\t " + millis +"\t\t " + ((millis - BASE_LONG)/1000l));
	}
	
	/**
	 * retorna la fecha (fecha + hours) en segundos.
	 */
	public static int addTimeToDate(int date, double hours){
		int dur = DurationUtil.hoursToSecs(hours);
		return date+dur;
	}
	
	public static int today(){
		return toDateInt(System.currentTimeMillis());
	}		
	
	public static boolean isValid(long dateLong){
		// The bounds lie Integer.MAX_VALUE seconds either side of the base, so the int cast in
		// toDateInt cannot overflow for a valid value.
		return (getMinLong() <= dateLong) && (dateLong <= BASE_LONG + SIZE_LONG);
	}
		
	public static String toStr(int date){
		return DateFormatRmes.getInstance().format(toDate(date));		
	}
	
	public static String toStr(int from, int to){		
		// SDF2 appends the zone offset to each date.
		return SDF2.format(toDate(from)) + "  " + SDF2.format(toDate(to));		
	}
	
	public static double durInSecs(int from, int to){
		return to - from;
	}
	
	public static double durInHours(int from, int to){
		return DurationUtil.getSecsToHours(to - from);
	}
		
	public static void main(String args[]){
		Date date = toDate(509407422);
		System.out.println(date);
	}

	public static Date getMinDate() {
		// The same instant as getMinLong, as a Date.
		return toDate(-1*SIZE);
	}
	
	public static Date getMaxDate() {
		return toDate(SIZE);
	}
}
