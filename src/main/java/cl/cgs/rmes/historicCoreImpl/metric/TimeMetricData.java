package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;

import java.util.Calendar;

/**
 * Cantidad de unidades (metricByPeriods) de un tipo de periodo del calendario historico, por
 * ejemplo 3 meses.
 */
public class TimeMetricData {

	private final int metricByPeriods;
	/**
	 * This is the calendar package's HistoricMetricType, not the one in this package.
	 */
	private final HistoricMetricType metric;

	public TimeMetricData(int metricByPeriods, HistoricMetricType metric) {
		this.metricByPeriods = metricByPeriods;
		this.metric = metric;
	}

	/**
	 * Con el tipo de periodo de las metricas (el del mismo nombre en el calendario).
	 */
	public TimeMetricData(int metricByPeriods, cl.cgs.rmes.historicCoreImpl.metric.HistoricMetricType metric) {
		// Conversion is by constant name, so both enums must keep matching names or valueOf throws
		// IllegalArgumentException.
		this(metricByPeriods, HistoricMetricType.valueOf(metric.name()));
	}

	public int getMetricByPeriods() {
		return metricByPeriods;
	}

	public HistoricMetricType getMetric() {
		return metric;
	}

	/**
	 * Campo de Calendar de una unidad del periodo.
	 */
	public int getCalendarType() {
		switch (metric) {
		case DAY:
			// For Calendar.add, DAY_OF_YEAR steps one day, the same as the DAY_OF_MONTH used
			// elsewhere.
			return Calendar.DAY_OF_YEAR;
		case WEEK:
			return Calendar.WEEK_OF_YEAR;
		case YEAR:
			return Calendar.YEAR;
		default:
			// Reached for MONTH and for any constant not listed above.
			return Calendar.MONTH;
		}
	}

	public TimeMetricData duplicate() {
		return new TimeMetricData(metricByPeriods, metric);
	}

	public String format() {
		return metricByPeriods + " " + metric;
	}

	@Override
	public String toString() {
		return format();
	}
}
