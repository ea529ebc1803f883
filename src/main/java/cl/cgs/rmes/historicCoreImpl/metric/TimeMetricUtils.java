/*
 * Converts a calendar period type into the TimeMetric used to cut intervals, matching constant by
 * constant; null or an unmatched type gives NONE.
 */
package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;

public class TimeMetricUtils {

	private TimeMetricUtils() {
	}

	public static TimeMetric getTimeMetric(HistoricMetricType type) {
		// With NONE, cutInterval returns the whole interval uncut.
		if (type == null) {
			return TimeMetric.NONE;
		}
		switch (type) {
		case DAY:
			return TimeMetric.DAY;
		case WEEK:
			return TimeMetric.WEEK;
		case MONTH:
			return TimeMetric.MONTH;
		case YEAR:
			return TimeMetric.YEAR;
		default:
			return TimeMetric.NONE;
		}
	}
}
