/*
 * Converts between java.util.Date and the scheduling library's DateTime field by field, through a
 * GregorianCalendar in the default time zone, to whole seconds.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.time;

import com.mindfusion.common.DateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class LCCDateTime {

	public static DateTime dateToDateTime(final Date date){
		Calendar stcalendar = new GregorianCalendar();
		stcalendar.setTime(date);
		// Calendar months start at 0 and DateTime months at 1, so March reads as 2 and is passed
		// as 3; DateTimetoDate subtracts the 1 again.
		return new DateTime( stcalendar.get(Calendar.YEAR), 
									stcalendar.get(Calendar.MONTH)+1, 
									stcalendar.get(Calendar.DAY_OF_MONTH), 
									stcalendar.get(Calendar.HOUR_OF_DAY), 
									stcalendar.get(Calendar.MINUTE), 
									stcalendar.get(Calendar.SECOND));
		
	}
	
	public static Date DateTimetoDate(final DateTime dateTime){
		Calendar stCalendar = new GregorianCalendar(dateTime.getYear(), 
								dateTime.getMonth()-1, 
								dateTime.getDay(), 
								dateTime.getHour(), 
								dateTime.getMinute(), 
								dateTime.getSecond());
		return stCalendar.getTime();
	}
}
