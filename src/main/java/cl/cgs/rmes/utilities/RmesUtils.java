/*
 * Computes week-, month- and year-to-date intervals. Each result ends where the given interval
 * ends and starts on the Monday, the first of the month, or 1 January of that end's period. The
 * start keeps the given interval's own start time of day. The public shortcuts all call getToDates
 * with one of the type constants.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;

import java.util.Calendar;
import java.util.Date;

public final class RmesUtils {
    
    private RmesUtils() {
    }
    
    /**
     * Type codes read by the switch in getToDates; any other value throws a RuntimeException.
     */
    public static final int SEMANAL = 1;
    public static final int MENSUAL = 2;
    public static final int ANUAL = 3;
    
    public static IInterval getWTD(IInterval interval) {
        return getToDates(interval, SEMANAL, false);
    }
    
    public static IInterval getMTD(IInterval interval) {
        return getToDates(interval, MENSUAL, false);
    }
    
    public static IInterval getMTD(IInterval interval, boolean useLastDayPreviousMonth) {
        return getToDates(interval, MENSUAL, useLastDayPreviousMonth);
    }
    
    
    
    public static IInterval getYTD(IInterval interval) {
        return getToDates(interval, ANUAL, false);
    }
    
    public static IInterval getToDates(IInterval interval, int type, boolean useLastDayPreviousMonth) {
        Date from = interval.getFromAsDate();
        Date to = interval.getToAsDate();
        Calendar calendar = Calendar.getInstance();
        // With Monday as the first day of the week, setting DAY_OF_WEEK lands on the Monday of the
        // week that contains the end, Sunday included.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(to);
        Calendar calFromHour = Calendar.getInstance();
        calFromHour.setTime(from);
        
        
        switch (type) {
            case SEMANAL:
                // An end that falls on a Monday steps back a full week rather than returning the
                // same day; e.g. an end on Wed 10 Mar 2021 gives Mon 8 Mar, and an end on Mon 8
                // Mar gives Mon 1 Mar.
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    calendar.add(Calendar.DAY_OF_YEAR, -7);                
                } else {
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());                    
                }
                // Hours, minutes and seconds come from the interval's start, while milliseconds
                // stay those of the end.
                calendar.set(Calendar.HOUR_OF_DAY, calFromHour.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calFromHour.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, calFromHour.get(Calendar.SECOND));                
                from = calendar.getTime();
                
                break;

            case MENSUAL:
                calendar.set(Calendar.DATE, 1);
                // With the flag set, the start moves back to the last day of the previous month,
                // e.g. an end on 10 Mar 2021 gives 28 Feb instead of 1 Mar.
                if(useLastDayPreviousMonth){
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                }
                calendar.set(Calendar.HOUR_OF_DAY, calFromHour.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calFromHour.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, calFromHour.get(Calendar.SECOND));                
                from = calendar.getTime();
                break;
                
            case ANUAL:
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                calendar.set(Calendar.HOUR_OF_DAY, calFromHour.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calFromHour.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, calFromHour.get(Calendar.SECOND));                
                from = calendar.getTime();
                    
                    
                break;
            default:
                throw new RuntimeException(
                        "No se especific\u00f3 un tipo correcto de calculo para el inicio del intervalo!");
        }
        // Only the start changes; the original end date is reused as is.
        return new Interval(from, to);
    }
    
    
    
    
    
}
