/*
 * Converts between java.util.Date and the scheduling library's DateTime by copying fields one by
 * one through a GregorianCalendar in the default time zone, so a round trip keeps year down to
 * second.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.data;

import com.mindfusion.common.DateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class OPMDateTime {

    public static DateTime dateToDateTime(Date date) {
        Calendar stcalendar = new GregorianCalendar();
        stcalendar.setTime(date);
        // Calendar months run 0 to 11 and DateTime months here run 1 to 12, so March is 2 going in
        // and 3 coming out; milliseconds are not carried over.
        return new DateTime(
                stcalendar.get(Calendar.YEAR),
                stcalendar.get(Calendar.MONTH) + 1,
                stcalendar.get(Calendar.DATE),
                stcalendar.get(Calendar.HOUR_OF_DAY),
                stcalendar.get(Calendar.MINUTE),
                stcalendar.get(Calendar.SECOND));
    }

    public static Date DateTimetoDate(DateTime dateTime) {
        Calendar stCalendar = new GregorianCalendar(
            dateTime.getYear(), dateTime.getMonth() - 1, dateTime.getDay(),
            dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond());
        return stCalendar.getTime();
    }
}
