/*
 * Builds IInterval values as Interval objects from several inputs: int bounds, an int array, two
 * dates, a date array, a start date plus a duration in hours, or two date-time strings. The Date
 * pair is checked with IntervalUtilities.isValid first. The string form splits each side and
 * parses it with DateFormatRmes before building.
 */
package cl.cgs.rmes.historicCore;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.utilities.IntervalRuntimeException;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class IntervalFactory {
    static public IInterval create(int from, int to){
        return new Interval(from,to);
    }

    static public IInterval create(int[] interval) {
        return new Interval(interval);
    }




    static public IInterval create(Date from, Date to) {
        if (IntervalUtilities.isValid(from, to))
             return new Interval(from, to);
        else
            throw new IntervalRuntimeException(from,to);
    }

    static public IInterval create(Date[] range) {
        // Reads only elements 0 and 1, so an array shorter than two throws
        // ArrayIndexOutOfBoundsException.
        return new Interval(range[0], range[1]);
    }

    static public IInterval create(Date from, double durInHours){
        // The calendar holds its own copy of from's time, so shifting it by durInHours leaves from
        // unchanged; the shifted time becomes the end.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);
        DateUtilities.addTimeToCalendar(calendar, durInHours);
        return new Interval(from, calendar.getTime());
    }

    static public IInterval create(String from, String to){
        // Each string must split on single spaces into exactly two parts, which become parseDate's
        // two arguments. "a b c" gives three parts and is rejected, while trailing spaces are
        // dropped by split.
        String d1[] = from.split(" ");
        if(d1.length != 2)
            throw new RuntimeException("Formato 'from' erroneo: " + from);
        String d2[] = to.split(" ");
        if(d2.length != 2)
            throw new RuntimeException("Formato 'to' erroneo: " + to);

        Date dfrom;
        try{
            dfrom = DateFormatRmes.getInstance().parseDate(d1[0], d1[1]);
        }catch (ParseException ex){
            throw new RuntimeException("Formato 'from' erroneo: "+from);
        }
        Date dto;
        try{
            dto = DateFormatRmes.getInstance().parseDate(d2[0], d2[1]);
        }catch (ParseException ex){
            throw new RuntimeException("Formato 'to' erroneo: "+to);
        }

        return new Interval(dfrom,dto);
    }
}
