/*
 * Static helpers over time intervals given as IInterval objects, Date pairs, or int or long
 * bounds: overlap tests, overlap extraction, ordering, parsing, formatting and counting calendar
 * units. The IInterval and mixed overloads unpack their arguments into from/to Dates and delegate
 * to the four-Date version. That version checks both intervals with isValid and throws
 * IntervalRuntimeException for a null, reversed or zero-length pair. The int and long overloads
 * make the same check through throwIRT. getCount splits calendar fields into fixed-length units,
 * which are divided directly, and months or years, which are walked boundary by boundary.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.util.Calendar;
import java.util.Date;

public class IntervalUtilities {
    
    public static boolean intersect(IInterval interval, IInterval range) {
        return intersect(
                interval.getFromAsDate(), 
                interval.getToAsDate(), 
                range.getFromAsDate(), 
                range.getToAsDate());
    }
    
    public static boolean intersect(Date i1From, Date i1To, IInterval i2) {
        return intersect(i1From, i1To, i2.getFromAsDate(), i2.getToAsDate());
    }

    public static boolean intersect(IInterval i1, Date i2From, Date i2To) {
        return intersect(i1.getFromAsDate(), i1.getToAsDate(), i2From, i2To);
    }

    /**
     * Both ends are inclusive, so intervals that only touch still intersect. For example, [0,10]
     * and [10,20] give outLeft false (10 < 10) and outRight false, so the result is true. [0,10]
     * and [11,20] give outLeft true, so the result is false.
     */
    public static boolean intersect(Date i1From, Date i1To, Date i2From, Date i2To) {
        if (!isValid(i1From, i1To)) {
            throw new IntervalRuntimeException("Primer Intervalo Incorrecto", i1From, i1To);
        }
        if (!isValid(i2From, i2To)) {
            throw new IntervalRuntimeException("Segundo Intervalo Incorrecto", i2From, i2To);
        }
        long i1FromTime = i1From.getTime();
        long i1ToTime = i1To.getTime();
        long i2FromTime = i2From.getTime();
        long i2ToTime = i2To.getTime();

        boolean outLeft = i1ToTime < i2FromTime;
        boolean outRight = i1FromTime > i2ToTime;
        
        return !(outLeft || outRight);

    }

    /**
     * The int and long versions apply the same inclusive rule to raw numbers.
     */
    public static boolean intersect(int i1From, int i1To, int i2From, int i2To) {
        throwIRT(!isValid(i1From, i1To), "Primer Intervalo Incorrecto", i1From, i1To);
        throwIRT(!isValid(i2From, i2To), "Segundo Intervalo Incorrecto", i2From, i2To);

        boolean outLeft = i1To < i2From;
        boolean outRight = i1From > i2To;
        
        return !(outLeft || outRight);
    }
    
    public static boolean intersect(long i1From, long i1To, long i2From, long i2To) {
        throwIRT(!isValid(i1From, i1To), "Primer Intervalo Incorrecto", i1From, i1To);
        throwIRT(!isValid(i2From, i2To), "Segundo Intervalo Incorrecto", i2From, i2To);

        boolean outLeft = i1To < i2From;
        boolean outRight = i1From > i2To;
        
        return !(outLeft || outRight);
    }
    
    /**
     * Returns the signed length of the overlap without checking that the intervals meet. [0,10]
     * and [5,20] give 10 - 5 = 5, touching intervals give 0, and disjoint [0,5] and [8,10] give 5
     * - 8 = -3.
     */
    public static int intersectDuration(int i1From, int i1To, int i2From, int i2To) {
        throwIRT(!isValid(i1From, i1To), "Primer Intervalo Incorrecto", i1From, i1To);
        throwIRT(!isValid(i2From, i2To), "Segundo Intervalo Incorrecto", i2From, i2To);
        
        int t1 = Math.max(i1From, i2From);
        int t2 = Math.min(i1To, i2To);
        return t2 - t1;
    }
    
    /**
     * Determina si los dos intervalos se intersectan.
     * 
     * Si son adyacentes no se considera como intersección.
     * 
     * @param intv1
     * @param intv2
     * @return 
     */
    public static boolean intersectDoNotIncludeBorder(IInterval intv1, IInterval intv2) {
          return intersectDoNotIncludeBorder(intv1.getFromAsDate(), intv1.getToAsDate(), intv2.getFromAsDate(),
                  intv2.getToAsDate());
    }
    
    /**
     * Determina si los dos intervalos se intersectan.
     * 
     * Si son adyacentes no se considera como intersección.
     * 
     * @param i1From
     * @param i1To
     * @param i2From
     * @param i2To
     * @return 
     */
    public static boolean intersectDoNotIncludeBorder(Date i1From, Date i1To, Date i2From, Date i2To) {
        if (!isValid(i1From, i1To)) {
            throw new IntervalRuntimeException("Primer Intervalo Incorrecto", i1From, i1To);
        }
        if (!isValid(i2From, i2To)) {
            throw new IntervalRuntimeException("Segundo Intervalo Incorrecto", i2From, i2To);
        }
        long i1FromTime = i1From.getTime();
        long i1ToTime = i1To.getTime();
        long i2FromTime = i2From.getTime();
        long i2ToTime = i2To.getTime();
        
        // A shared endpoint alone does not count here. [0,10] and [10,20] give minTo 10 minus
        // maxFrom 10 = 0, so the result is false. [0,10] and [5,20] give 10 - 5 = 5, so the result
        // is true.
        long maxFrom  = i1FromTime > i2FromTime ? i1FromTime : i2FromTime;
        long minTo  = i1ToTime > i2ToTime ? i2ToTime : i1ToTime;
        
        // El mínimo to no puede ser igual ni menor al máximo from, ya 
        // que constituiría un intervalo o degenerado o inválido.
        return (minTo - maxFrom) > 0;
    }
    
    public static IInterval cut(IInterval i1, IInterval i2) {
        return cut(
                i1.getFromAsDate(), 
                i1.getToAsDate(), 
                i2.getFromAsDate(), 
                i2.getToAsDate());
    }
    
    public static IInterval cut(IInterval i1, Date i2From, Date i2To) {
        return cut(
                i1.getFromAsDate(),
                i1.getToAsDate(),
                i2From,
                i2To);
    }
    
    public static IInterval cut(Date i1From, Date i1To, IInterval i2) {
        return cut(
                i1From, 
                i1To, 
                i2.getFromAsDate(),
                i2.getToAsDate());
    }
    
    /**
     * Returns the overlap as a new IInterval, or null when the intervals are disjoint or meet at a
     * single instant. intersect accepts touching ends, but a zero-length result is never built.
     * For example, [0,10] and [5,20] yield [5,10], while [0,10] and [10,20] yield null.
     */
    public static IInterval cut(Date i1From, Date i1To, Date i2From, Date i2To) {
        
        if (!isValid(i1From, i1To)) {
            throw new IntervalRuntimeException("Primer intervalo Incorrecto", i1From, i1To);
        }
        if (!isValid(i2From, i2To)) {
            throw new IntervalRuntimeException("Segundo intervalo Incorrecto", i2From, i2To);
        }
        
        IInterval cutInterval = null;
       
        if (intersect(i1From, i1To, i2From, i2To)) {
            Date cutFrom = DateUtilities.max(i1From, i2From);
            Date cutTo = DateUtilities.min(i1To, i2To);
            if (!cutFrom.equals(cutTo)) {
                cutInterval = IntervalFactory.create(cutFrom, cutTo);
            }
        }

        return cutInterval;
    }
    
    public static IInterval cut(int i1From, int i1To, int i2From, int i2To) {

        throwIRT(!isValid(i1From, i1To), "Primer intervalo Incorrecto", i1From, i1To);
        throwIRT(!isValid(i2From, i2To), "Segundo intervalo Incorrecto", i2From, i2To);

        IInterval cutInterval = null;
       
        if (intersect(i1From, i1To, i2From, i2To)) {
            int cutFrom = Math.max(i1From, i2From);
            int cutTo = Math.min(i1To, i2To);
            if (cutFrom != cutTo) {
                cutInterval = IntervalFactory.create(cutFrom, cutTo);
            }
        }

        return cutInterval;
    }
    
    /**
     * Same rule as the int version, but the long bounds pass through RmesDateManager.toDateInt
     * before the interval is built.
     */
    public static IInterval cut(long i1From, long i1To, long i2From, long i2To) {

        throwIRT(!isValid(i1From, i1To), "Primer intervalo Incorrecto", i1From, i1To);
        throwIRT(!isValid(i2From, i2To), "Segundo intervalo Incorrecto", i2From, i2To);

        IInterval cutInterval = null;
       
        if (intersect(i1From, i1To, i2From, i2To)) {
            long cutFrom = Math.max(i1From, i2From);
            long cutTo = Math.min(i1To, i2To);
            if (cutFrom != cutTo) {
                cutInterval = IntervalFactory.create(
                        RmesDateManager.toDateInt(cutFrom), 
                        RmesDateManager.toDateInt(cutTo));
            }
        }

        return cutInterval;
    }
    
    public static boolean before(IInterval i1, IInterval i2) {
        return before(i1.getFromAsDate(), i1.getToAsDate(), i2.getFromAsDate(), i2.getToAsDate());
    }
    
    public static boolean before(IInterval i1, Date i2From, Date i2To) {
        return before(i1.getFromAsDate(), i1.getToAsDate(), i2From, i2To);
    }
    
    public static boolean before(Date i1From, Date i1To, IInterval i2) {
        return before(i1From, i1To, i2.getFromAsDate(), i2.getToAsDate());
    }
    
    /**
     * Strict comparison: an interval that ends exactly where the other starts is not before it,
     * and intersect reports that same pair as overlapping.
     */
    public static boolean before(Date i1From, Date i1To, Date i2From, Date i2To) {
        if (!isValid(i1From, i1To)) {
            throw new IntervalRuntimeException("Primer intervalo Incorrecto", i1From, i1To);
        }
        if (!isValid(i2From, i2To)) {
            throw new IntervalRuntimeException("Segundo intervalo Incorrecto", i2From, i2To);
        }
        return i1To.getTime() < i2From.getTime();
    }
    
    public static boolean after(IInterval i1, IInterval i2) {
        return after(i1.getFromAsDate(), i1.getToAsDate(), i2.getFromAsDate(), i2.getToAsDate());
    }
    
    public static boolean after(Date i1From, Date i1To, IInterval i2) {
        return after(i1From, i1To, i2.getFromAsDate(), i2.getToAsDate());
    }
    
    public static boolean after(IInterval i1, Date i2From, Date i2To) {
        return after(i1.getFromAsDate(), i1.getToAsDate(), i2From, i2To);
    }
    
    /**
     * Mirror of before: it is true only when i1 starts strictly after i2 ends.
     */
    public static boolean after(Date i1From, Date i1To, Date i2From, Date i2To) {
        if (!isValid(i1From, i1To)) {
            throw new IntervalRuntimeException("Primer Intervalo incorrecto", i1From, i1To);
        }
        if (!isValid(i2From, i2To)) {
            throw new IntervalRuntimeException("Segundo Intervalo incorrecto", i2From, i2To);
        }
        return i1From.getTime() > i2To.getTime();
    }
    
    /**
     * Parsea una cadena con formato: fecha,hora,duracionEnHoras en un Interval.
     * @param intervalString
     * @return 
     */
    public static IInterval parseInterval(String intervalString) {
        // Expects at least three comma-separated fields. The first two are rejoined with a comma
        // as the date text, and the third is the duration in hours, possibly fractional. Only
        // NumberFormatException is turned into IllegalArgumentException. A string with fewer than
        // three fields fails with ArrayIndexOutOfBoundsException, and other exceptions propagate
        // as they are.
        try {
            String[] split = intervalString.split(",");
            String dateString = split[0]+","+split[1];
            Date from = DateUtilities.parse(dateString);
            double durInHours = Double.parseDouble(split[2]);
            return IntervalFactory.create(from, durInHours);
        } catch(NumberFormatException ex) {
            throw new IllegalArgumentException("No se pudo parsear el intervalo: "+intervalString);
        }
    }
    
    /**
     * Parsea una cadena con formato: desde - hasta en un Interval.
     * @param intervalString
     * @return 
     */
    public static IInterval parseInterval2(String intervalString) {
        try {
            // Splits on the same " - " separator that toString and toStringWithHours put between
            // the two dates. Only two parts are read, and input without the separator raises
            // ArrayIndexOutOfBoundsException.
            String[] split = intervalString.split(" - ");
                    
            String fromStr = split[0];
            Date from = DateUtilities.parse(fromStr);
            
            String toStr = split[1];
            Date to = DateUtilities.parse(toStr);
            
            return IntervalFactory.create(from, to);
        } catch(NumberFormatException ex) {
            throw new IllegalArgumentException("No se pudo parsear el intervalo: "+intervalString);
        }
    }
    
    /**
     * Unlike the two methods above, this one wraps no exception.
     */
    public static IInterval parseInterval( String fromStr, String toStr) {
        Date from = DateUtilities.parse(fromStr);
        Date to = DateUtilities.parse(toStr);
        return IntervalFactory.create(from, to);
    }
    
    public static boolean isValid(IInterval i) {
        return isValid(i.getFromAsDate(), i.getToAsDate());
    }
    
    /**
     * Requires both ends to be non-null and from to be strictly before to. An interval whose ends
     * are equal is therefore invalid, and the checking methods above throw for it.
     */
    public static boolean isValid(Date from, Date to){
        if (from == null || to == null) return false;
        return from.before(to);
    }
    
    private static boolean isValid(int from, int to) {
        return to > from;
    }
    
    private static boolean isValid(long from, long to) {
        return to > from;
    }
    
    /**
     * useSlash selects formatOnlyDateFormatB for both ends, and otherwise formatOnlyDateFormatA.
     * The two strings are joined with " - ", the separator parseInterval2 splits on.
     */
    public static String toString(IInterval interval, boolean useSlash) {
        Date from = interval.getFromAsDate();
        Date to = interval.getToAsDate();
        
        DateFormatRmes df = DateFormatRmes.getInstance();
        
        String fromString = "";
        String toString = "";
        
        if (useSlash) {
            fromString = df.formatOnlyDateFormatB(from);
            toString = df.formatOnlyDateFormatB(to);
        } else {
            fromString = df.formatOnlyDateFormatA(from);
            toString = df.formatOnlyDateFormatA(to);
        }
                
        return fromString + " - " + toString;
    }
    
        public static String toStringWithHours(IInterval interval) {
        Date from = interval.getFromAsDate();
        Date to = interval.getToAsDate();
        
        DateFormatRmes df = DateFormatRmes.getInstance();
        
        String fromString = "";
        String toString = "";
        
            fromString = df.format(from);
            toString = df.format(to);
            
        return fromString + " - " + toString;
    }
    
    public static String toString(IInterval interval) {
        return toString(interval, false);
    }
    
    /**
     * Retorna la cantidad de intervalos, múltiplos del tipo de calendario, 
     * contenidos en un intervalo.
     * @param interval
     * @param calendarType
     * @return 
     */
    public static double getCount(IInterval interval, int calendarType) {
        // MONTH and YEAR go to the boundary walk because their length varies. The fields listed in
        // isStatic go to a plain division, and any other field throws.
        if (isVariable(calendarType)) {
            return getVariableCount(interval, calendarType);
        } else if (isStatic(calendarType)) {
            return getStaticCount(interval, calendarType);
        } else {
            throw new RuntimeException("Tipo no soportado: "+calendarType);
        }
    }

    private static boolean isVariable(int calendarType) {
        return calendarType == Calendar.MONTH
                || calendarType == Calendar.YEAR;
    }

    private static boolean isStatic(int calendarType) {
        return calendarType == Calendar.MILLISECOND
                || calendarType == Calendar.SECOND
                || calendarType == Calendar.MINUTE
                || calendarType == Calendar.HOUR
                || calendarType == Calendar.HOUR_OF_DAY
                || calendarType == Calendar.DAY_OF_YEAR
                || calendarType == Calendar.DAY_OF_MONTH
                || calendarType == Calendar.WEEK_OF_YEAR
                || calendarType == Calendar.WEEK_OF_MONTH;
    }

    private static double getStaticCount(IInterval interval, int calendarType) {
        // The steps fit in int arithmetic; the largest, a week, is 24*60_000*60*7 = 604,800,000
        // ms. The division keeps the fraction: a duration of 129,600,000 ms counted in
        // DAY_OF_MONTH gives 1.5, and in HOUR gives 36.0. HOUR and HOUR_OF_DAY share a step, as do
        // the two day fields and the two week fields.
        long total = interval.getDuration();
        long step = 0;
        switch (calendarType) {
            case Calendar.MILLISECOND: step = 1;break;
            case Calendar.SECOND: step = 1000;break;
            case Calendar.MINUTE: step = 60_000;break;
            case Calendar.HOUR: step = 60_000*60;break;
            case Calendar.HOUR_OF_DAY: step = 60_000*60;break;
            case Calendar.DAY_OF_YEAR: step = 24*60_000*60;break;
            case Calendar.DAY_OF_MONTH: step = 24*60_000*60;break;
            case Calendar.WEEK_OF_YEAR: step = 24*60_000*60*7;break;
            case Calendar.WEEK_OF_MONTH: step = 24*60_000*60*7;break;
            default:
                throw new RuntimeException("Tipo no soportado: "+calendarType);
        }
        return (double)total / step;
    }
    
    private static double getVariableCount(IInterval interval, int calendarType) {
        // Obtiene la cantidad de intervalos, de duración variable, 
        // tomando en cuenta los años bisiestos, etc...
        
        Calendar c = Calendar.getInstance();
        // Each pass moves from to the next boundary: the first day of the next month, or January 1
        // of the next year, at the original start's hour, minute and second with milliseconds
        // zeroed. A boundary not after the end counts as one whole unit, even if the first pass
        // began mid-period. The first boundary past the end adds (end - from) / (boundary - from)
        // and stops. For main's dates with MONTH, Feb 1 counts 1, then Mar 1 adds 2,505,599,000 /
        // 2,505,600,000, giving about 1.9999996 where no clock shift occurs.
        double count = 0;
        
        Date from = interval.getFromAsDate();
        
        Calendar cFromHour = Calendar.getInstance();
        cFromHour.setTime(from);
        
        boolean exit = false;
        
        while (!exit) {
            
            c.setTime(from);
            switch (calendarType) {
                case Calendar.MONTH: {
                    c.add(Calendar.MONTH, 1);
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    break;
                }

                case Calendar.YEAR: {
                    c.add(Calendar.YEAR, 1);
                    c.set(Calendar.MONTH, 0);
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    break;
                }

                default: {
                    throw new RuntimeException("Tipo no soportado: " + calendarType);
                }
            }
            
            c.set(Calendar.HOUR_OF_DAY, cFromHour.get(Calendar.HOUR_OF_DAY));
            c.set(Calendar.MINUTE, cFromHour.get(Calendar.MINUTE));
            c.set(Calendar.SECOND, cFromHour.get(Calendar.SECOND));
            c.set(Calendar.MILLISECOND, 0);
                      
            // A boundary equal to the end counts as a whole unit, and the following pass then adds
            // 0.
            if (c.getTime().after(interval.getToAsDate())) {
                long monthTime = interval.getToAsDate().getTime() - from.getTime();
                long monthTotalTime = c.getTime().getTime() - from.getTime();
                count += (double) monthTime / monthTotalTime;
                exit = true;
            } else {
                count++;
                exit = false;
            }
            
            from = c.getTime();
        }

        return count;
    }

    /**
     * Lets the int and long overloads validate in one line; the exception carries the message and
     * bounds only when condition is true.
     */
    private static void throwIRT(boolean condition, String msg, int from, int to) {
        if (condition) {
            throw new IntervalRuntimeException(msg, from, to);
        }
    }
    
    private static void throwIRT(boolean condition, String msg, long from, long to) {
        if (condition) {
            throw new IntervalRuntimeException(msg, from, to);
        }
    }
    
    /**
     * Does no validity check and returns null instead of throwing. [0,10] and [5,20] give {5, 10},
     * while touching [0,10] and [10,20] give null, because the left bound must be strictly below
     * the right one.
     */
    public static int[] intersectPoints(int from1, int to1, int from2, int to2) {
        int[] intersectPoints = null;
        
        int maxLeft = Math.max(from1, from2);
        int minRight = Math.min(to1, to2);
        
        if (maxLeft < minRight) {
            intersectPoints = new int[] {maxLeft, minRight};
        }
        
        return intersectPoints;
    }
    
    /**
     * Calendar field 11 is Calendar.HOUR_OF_DAY, so this takes the fixed-length branch and prints
     * getDuration divided by 3,600,000.
     */
    public static void main(String... args) {
        Date from = DateUtilities.parse("01/01/2000, 00:00:00");
        Date to = DateUtilities.parse("29/02/2000, 23:59:59");
        IInterval interval = IntervalFactory.create(from, to);
        
        double count = getCount(interval, 11);
        
        System.out.println(count);
    }
}
