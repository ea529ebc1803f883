/*
 * Builds one interval at construction, starting at the constant FROM date and extended by the
 * input's year count times HOURS_IN_A_YEAR. It then serves that interval for every node: all three
 * getters ignore the node argument and read the same stored field.
 */
package cl.cgs.pos.core.simulation.interval;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.util.Calendar;
import java.util.Date;

public class POSIntervalCreatorYears implements IPOSIntervalCreator,  POSIntervalCreatorYearsConstants {

	public IInterval interval;

	public POSIntervalCreatorYears(IPOSSimulationInput input) {
		int years = input.getYears().getValue();
		Calendar calendar = Calendar.getInstance();
		Date from = getDefault();
		calendar.setTime(from);
		// Adds years * HOURS_IN_A_YEAR in one step, so each year counts as the same fixed amount;
		// for example, 2 years adds 17520.
		DateUtilities.addTimeToCalendar(calendar, years * getDefaultHoursInYear());
		Date to = calendar.getTime();
		interval = IntervalFactory.create(from, to);
	}
	
	
	private Date getDefault() {
		return FROM;
	}

	private int getDefaultHoursInYear() {
		return HOURS_IN_A_YEAR;
	}

	@Override
	public IInterval getInterval(IPOSSimulable currentNode) {
		return interval;
	}

	@Override
	public Date getFrom(IPOSSimulable currentNode) {
		return interval.getFromAsDate();
	}

	@Override
	public long getDuration(IPOSSimulable currentNode) {
		return interval.getDuration();
	}
	

}
