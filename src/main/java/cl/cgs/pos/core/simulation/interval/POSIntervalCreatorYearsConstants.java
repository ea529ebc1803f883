/*
 * Defaults for the year-based interval: the start is midnight on January 1 of INIT_YEAR, and a
 * year is 8760 hours, that is 365 days of 24 hours.
 */
package cl.cgs.pos.core.simulation.interval;

import cl.cgs.rmes.utilities.date.DateUtilities;

import java.util.Calendar;
import java.util.Date;

public interface POSIntervalCreatorYearsConstants {
	
	int HOURS_IN_A_YEAR = 8760;
	int INIT_YEAR = 2000;
	Date FROM = DateUtilities.getDate(1, Calendar.JANUARY, INIT_YEAR, 0, 0, 0);

}
