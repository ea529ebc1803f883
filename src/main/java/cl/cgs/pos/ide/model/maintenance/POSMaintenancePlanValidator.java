/*
 * Checks that maintenance entries, taken in list order and placed in the year 2000, do not
 * overlap: each start must not come before the end, meaning start plus duration, of the entry just
 * before it. Only neighbouring entries are compared, so the list must be sorted by start. Null,
 * empty and one-entry lists pass.
 */
package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.pos.ide.model.util.POSCyclicDate;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class POSMaintenancePlanValidator {
	
	public static void validate( List<POSMaintenance> detentionList ) throws POSMaintenancePlanException {
		if ( ( detentionList != null ) && ( detentionList.size() >= 1 ) ) {
			int size = detentionList.size();
			POSMaintenance prevDetention = detentionList.get( 0 );
			POSCyclicDate cDate = prevDetention.getCyclicDate();
			double durInHours = prevDetention.getDurationInHours();
			int baseYear = 2000;
			Calendar calendar = Calendar.getInstance();
			calendar.set( baseYear, cDate.getMonth(),
						  cDate.getDay(), cDate.getHour(),
						  cDate.getMin(), cDate.getSec() );
			// For example, an entry starting on 10 January at 08:00 and lasting 4 h ends at 12:00,
			// so a next entry starting at 11:00 fails with indexes 0 and 1.
			DateUtilities.addTimeToCalendar( calendar, durInHours );
			Date date = calendar.getTime();
			
			for ( int i = 1; i < size; i++ ) {
				POSMaintenance nextDetention = detentionList.get( i );
				POSCyclicDate nextDetentionDate = nextDetention.getCyclicDate();
				Date nextDate = nextDetentionDate.getDate( baseYear );
				
				// A later entry that starts before the end of the entry before it is reported with
				// its index and the index of the entry before it.
				if ( nextDate.before( date ) ) {
					throw new POSMaintenancePlanException( i - 1, prevDetention, i, nextDetention );
				}
				
				prevDetention = nextDetention;
				// The running end is rebuilt from the new entry's own start, so an earlier gap
				// does not carry over.
				calendar.setTime( nextDate );
				DateUtilities.addTimeToCalendar( calendar, nextDetention.getDurationInHours() );
				date = calendar.getTime();
			}
		}
	}
}
