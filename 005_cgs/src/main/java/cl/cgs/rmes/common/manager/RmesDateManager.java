package cl.cgs.rmes.common.manager;

import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 *
 * Manejo de las fechas como enteros, con segundos como mínima unidad.
 * Conversión de fecha rmes a String:
 *     DateFormatRmes.getInstance().format(RmesDateManager.toDate(rmesDate))
 * Valor nulo: -2147483648 = null
 * Base: 01/01/2000 00:00:00 GMT
 *
 */
public final class RmesDateManager {
	private static final String BASE_STRING = "01/01/2000 00:00:00";
	private static final String BASE_FORMAT = "dd/MM/yyyy HH:mm:ss";
	private static final String BASE_TIMEZONE = "GMT";
	private static final int BASE = 0;
	/**
	 * Seconds on each side of BASE; the valid range is BASE_LONG ± SIZE seconds.
	 */
	private static final int SIZE = Integer.MAX_VALUE;
	public static final int NULL = Integer.MIN_VALUE;
	/**
	 * Milliseconds for 01/01/2000 00:00:00 GMT, the instant stored as int 0; printBaseLong
	 * recomputes it.
	 */
	private static final long BASE_LONG = 946684800000L;
	/**
	 * Computed in long arithmetic because 1000 * Integer.MAX_VALUE overflows int.
	 */
	private static final long SIZE_LONG = 1000L * SIZE;
	private static final SimpleDateFormat SDF;
	
	static {
		// SimpleDateFormat is not thread-safe; this shared instance is used by toStr(int, int)
		// while holding its own lock.
		SDF = new SimpleDateFormat("dd/MM/yyyy'-'HH:mm:ss");
	}
	
	/*************************************************************************** 
	 * Manejo del int que representa una fecha.
	 **************************************************************************/
	/**
	 * Convierte una fecha java en un entero que represente rmes fecha. 
	 */
	public static int toDateInt(Date date) {
		return toDateInt(date.getTime());
	}
	
	/**
	 * Convierte una fecha java en un entero que represente una fecha rmes.
	 * La mínima unidad en rmes es el segundo. 
	 */
	public static int toDateInt(long dateLong) {
		if (isValid(dateLong)) {
			// Integer division truncates toward zero, so a time before the base rounds up to the
			// next second; e.g. BASE_LONG - 1500 gives -1.
			return (int) ((dateLong - BASE_LONG) / 1000);
		}
		System.err.println("Fecha no soportada: " + DateFormatRmes.getInstance().format(new Date(dateLong)));
		// Out-of-range times are clamped to ±1200798847 seconds, not the int limits, and
		// 1200798847 s after the base is 3094168447000 ms.
		if (dateLong > 3094168447000L) { 
			return 1200798847;
		} else {
			return -1200798847;
		}
	}
	
	/**
	 * Convierte el entero que representa una fecha rmes a una fecha java.
	 */
	public static long toDateLong(int intTime) {
		// The multiply is done as long; intTime * 1000 in int would overflow past about 24 days.
		// NULL is not special-cased here.
		return intTime * 1000L + BASE_LONG;
	}
	
	/**
	 * Convierte el entero que representa una fecha rmes a una fecha java;
	 * devuelve null si el entero es el valor nulo.
	 */
	public static Date toDate(int intTime) {
		// The time zone on the Calendar does not change the instant; the Date carries only
		// milliseconds.
		if (! isNull(intTime)) {
			Calendar c = Calendar.getInstance();
			c.setTimeZone(TimeZone.getTimeZone(BASE_TIMEZONE));
			c.setTimeInMillis(toDateLong(intTime));
			return c.getTime();
		} else {
			return null;
		}
	}
	
	public static long getMinLong() {
		return BASE_LONG - SIZE_LONG;
	}
	
	public static boolean isNull(int intTime) {
		return intTime == NULL;
	}
	
	/*************************************************************************** 
	 * Métodos de prueba.
	 **************************************************************************/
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
	
	/**
	 * Método de prueba.
	 */
	public static void printResume() {
		Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone(BASE_TIMEZONE));
		SimpleDateFormat fmt = new SimpleDateFormat(BASE_FORMAT);
		fmt.setTimeZone(TimeZone.getTimeZone(BASE_TIMEZONE));
		long time;
		long millis;
		System.out.println("fecha GMT \t\t java GMT [ms] \t\t rmes GMT [s]");
		System.out.println("===============================================================");
		System.out.println("null\t\t\t" + Integer.MIN_VALUE + "000\t\t-2147483648");
		time = -1200798847_000L;
		c.setTimeInMillis(time);
		millis = c.getTime().getTime();
		System.out.println(fmt.format(c.getTime()) + "\t" + millis + "\t\t" + (millis - BASE_LONG) / 1000L);

		time = BASE_LONG;
		c.setTimeInMillis(time);
		millis = c.getTime().getTime();
		System.out.println(fmt.format(c.getTime()) + "\t " + millis + "\t\t " +(millis - BASE_LONG) / 1000L);
		
		time = 3094168447000L;
		c.setTimeInMillis(time);
		millis = c.getTime().getTime();
		System.out.println(fmt.format(c.getTime()) + "\t " + millis + "\t\t " + (millis - BASE_LONG) / 1000L);
	}
	
	/*************************************************************************** 
	 * Métodos convenientes.
	 **************************************************************************/
	public static int addTimeToDate(int date, double hours) {
		int dur = DurationUtil.hoursToSecs(hours);
		// Plain int addition: NULL is not checked and large sums can wrap.
		return date + dur;
	}
	
	public static int today() {
		return toDateInt(System.currentTimeMillis());
	}
	
	public static boolean isValid(long dateLong) {
		// Bounds are inclusive on both sides.
		return BASE_LONG - SIZE_LONG <= dateLong && dateLong <= BASE_LONG + SIZE_LONG;
	}
	
	public static String toStr(int date) {
		// toDate(NULL) gives null, which is passed straight to the formatter.
		return DateFormatRmes.getInstance().format(toDate(date));
	}
	
	public static String toStr(int from, int to) {
		// A NULL bound prints as "null" instead of reaching the formatter.
		synchronized (SDF) {
			return (isNull(from) ? "null" : SDF.format(toDate(from))) + "|" + (isNull(to) ? "null" : SDF.format(toDate(to))); 
		}
	}
	
	// Diferencia en segundos:
	public static double durInSecs(int from, int to) { 
		// Returns the difference as a double; the int subtraction can wrap when the values are far
		// apart.
		return to - from;
	}
	
	// Diferencia en horas:
	public static double durInHours(int from, int to) { 
		return DurationUtil.getSecsToHours(to - from);
	}
	
	public static void main(String[] args) {
		Date date = toDate(509407422);
		System.out.println(date);
	}
}
