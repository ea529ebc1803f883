package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class IntervalCutterCustomCalendar extends IntervalCutterDefault {

	private static Logger LOG = Logger.getLogger(IntervalCutterCustomCalendar.class);

	private final Calendar calendar;

	public IntervalCutterCustomCalendar(IInterval fullInterval, TimeMetric timeMetric, int metricsByPeriod,
			Calendar calendar) {
		super(fullInterval, timeMetric, metricsByPeriod);
		this.calendar = calendar;
	}

	@Override
	public List<IInterval> getIntervalList() {
		// With TimeMetric.NONE no cut is made and null is returned instead of an empty list.
		if (timeMetric != TimeMetric.NONE) {
			return createWeekIntervals(fullInterval.getFromAsDate(), fullInterval.getToAsDate(),
					calendar.getFirstDayOfWeek());
		}
		return null;
	}

	private List<IInterval> createWeekIntervals(Date from, Date to, int dayOfWeek) {
		// The shared calendar is mutated here, so concurrent calls on one cutter would interfere.
		calendar.setTime(from);
		// Moves the start back or forward to the calendar's first weekday in the same week, so
		// weeks align to the locale's week start.
		calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);

		IntervalCutterDefault cutterDefault = new IntervalCutterDefault(
				IntervalFactory.create(calendar.getTime(), to), TimeMetric.WEEK, 1);

		// tomo los intervalos segun el metodo del IntervalCutterDefault
		List<IInterval> intervals = cutterDefault.getIntervalList();

		// A null list from the default cutter becomes an empty list; an empty one is returned as
		// is.
		if (intervals == null) {
			LOG.warn("Intervalos semanales nulos");
			return new ArrayList<>();
		}
		else if (intervals.isEmpty()) {
			LOG.warn("Intervalos semanales vacios");
			return intervals;
		}

		// dejo el ultimo intervalo en valiable
		IInterval lastInterval = intervals.get(intervals.size() - 1);

		Date lastIntervalTo = lastInterval.getToAsDate();

		// evaluo el intervalo [fecha en la que termina el ultimo intervalo .. + 7
		// dias]
		calendar.setTime(lastIntervalTo);
		Date weekFromDay = calendar.getTime();
		// Adding 7 days through DAY_OF_WEEK rolls into the following weeks like adding days.
		calendar.add(Calendar.DAY_OF_WEEK, 7);
		Date weekToDay = calendar.getTime();

		IInterval weekInterval = IntervalFactory.create(weekFromDay, weekToDay);

		// me fijo si el intervalo tiene al periodo que debia evaluarse
		if (!weekInterval.contains(to)) {

			// agrego una semana mas a partir del fin del ultimo intervalo
			calendar.setTime(lastInterval.getToAsDate());
			calendar.add(Calendar.DAY_OF_WEEK, 7);

			// The appended week starts exactly where the last interval ended, so intervals stay
			// contiguous.
			IInterval newInterval = IntervalFactory.create(lastInterval.getToAsDate(), calendar.getTime());

			// lo agrego al array
			intervals.add(newInterval);

		}

		return intervals;
	}

}
