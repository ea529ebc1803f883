package cl.cgs.opm.ide.dialog.modificar.planner.data;

import com.mindfusion.common.DateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Converts between java.util.Date and the scheduler DateTime at second precision, using the
 * default time zone.
 */
public class OPMDateTime {

    /**
     * Convierte  un java.util.Date en una clase datetime
     * @param date
     * @return DateTime equivalente al java.util.Date
     */
    public static DateTime dateToDateTime(Date date){
    // Calendar months run 0 to 11 and DateTime months 1 to 12, so January becomes month 1 here.
    Calendar stcalendar = new GregorianCalendar ();
        stcalendar.setTime(date);

        DateTime dt= new DateTime(  stcalendar.get(Calendar.YEAR),             //int year
                                    stcalendar.get(Calendar.MONTH) + 1,        //int month
                                    stcalendar.get(Calendar.DAY_OF_MONTH),     //int day
                                    stcalendar.get(Calendar.HOUR_OF_DAY),      //int hour
                                    stcalendar.get(Calendar.MINUTE),           //int minute
                                    stcalendar.get(Calendar.SECOND));

        return dt;
    }

    /**
     * Convierte una clase DateTime en un java.util.Date
     * @param dateTime
     * @return java.util.Date equivalente a la clase datetime
     */
    public static Date DateTimetoDate(DateTime dateTime){
        
        // The reverse shift: DateTime month 3 (March) becomes Calendar month 2. Milliseconds of
        // the original Date are lost in a round trip.
        Calendar stCalendar  = new GregorianCalendar(
                                    dateTime.getYear(),               //int year,
                                    dateTime.getMonth()-1,            //int month
                                    dateTime.getDay(),                //int dayOfMonth,
                                    dateTime.getHour(),               //int hourOfDay,
                                    dateTime.getMinute(),             //int minute,
                                    dateTime.getSecond());            //int second);
        return stCalendar.getTime();
    }

}
