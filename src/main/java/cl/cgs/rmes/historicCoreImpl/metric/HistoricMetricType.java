package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.utilities.Keys;

import java.util.Calendar;
import java.util.Date;

/**
 * Tipo de periodo que el usuario elige para cortar el historico.
 */
public enum HistoricMetricType {

	/**
	 * Each key is looked up through Keys to get the displayed name.
	 */
	DAY(Calendar.DAY_OF_MONTH, "Dia"), WEEK(Calendar.WEEK_OF_YEAR, "Semana"), MONTH(Calendar.MONTH, "Mes"), YEAR(Calendar.YEAR, "Año");

	private final int calendarType;
	private final String key;

	private HistoricMetricType(int calendarType, String key) {
		this.calendarType = calendarType;
		this.key = key;
	}

	public int getCalendarType() {
		return calendarType;
	}

	/**
	 * La fecha que queda periods unidades despues de date (antes, si periods es negativo).
	 */
	public Date getEndDate(Date date, int periods) {
		// Uses the default time zone and locale, so week boundaries and daylight-saving shifts
		// follow the JVM settings.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Month and year steps clamp the day, so 31 January plus one MONTH gives the last day of
		// February.
		calendar.add(calendarType, periods);
		return calendar.getTime();
	}

	public String getName() {
		return Keys.get(key);
	}

	@Override
	public String toString() {
		return getName();
	}
}
