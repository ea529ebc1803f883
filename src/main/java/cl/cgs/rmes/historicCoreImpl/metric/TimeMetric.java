package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Unidad de calendario con que se corta un intervalo en periodos; NONE no corta.
 */
public enum TimeMetric {

	/**
	 * NONE's -1 never reaches Calendar, because cutInterval returns before using it.
	 */
	NONE(-1), DAY(Calendar.DAY_OF_MONTH), WEEK(Calendar.WEEK_OF_YEAR), MONTH(Calendar.MONTH), YEAR(Calendar.YEAR);

	private final int calendarField;

	private TimeMetric(int calendarField) {
		this.calendarField = calendarField;
	}

	/**
	 * Campo de Calendar que avanza esta metrica (-1 para NONE).
	 */
	public int getCalendarField() {
		return calendarField;
	}

	/**
	 * Corta el intervalo en periodos consecutivos de metricsByPeriod unidades; el ultimo periodo
	 * se recorta al termino del intervalo. Con NONE se devuelve el intervalo completo.
	 */
	public List<IInterval> cutInterval(IInterval fullInterval, int metricsByPeriod) {
		List<IInterval> list = new ArrayList<IInterval>();
		// A non-positive count also returns the whole interval, since stepping by zero would never
		// advance the loop.
		if (this == NONE || metricsByPeriod <= 0) {
			list.add(fullInterval);
			return list;
		}
		Date end = fullInterval.getToAsDate();
		// All additions accumulate on one calendar, so monthly steps from 31 January land on 28
		// February and then 28 March in a non-leap year.
		Calendar calendar = Calendar.getInstance();
		Date from = fullInterval.getFromAsDate();
		calendar.setTime(from);
		// An empty or reversed interval yields an empty list.
		while (from.before(end)) {
			calendar.add(calendarField, metricsByPeriod);
			Date to = calendar.getTime();
			if (to.after(end)) {
				to = end;
			}
			list.add(new Interval(from, to));
			from = to;
		}
		return list;
	}
}
