package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Creacion de subintervalos en un intervalo dependiendo de la metrica.
 * <ul>
 * <li>fecha2 no puede ser menor que fecha1.</li>
 * </ul>
 * 
 */
public class RCCIntervalCutter {


	/**
	 * <ol>
	 * <li>El 'intervalo' se divide de acuerdo a la 'metrica' con 'jump = 1' como
	 * el valor de 'jump' por defecto.</li>
	 * </ol>
	 * 
	 * <p>
	 * <b>NOTA:</b> <i>Los invervalos se construyen de modo tal que no exista
	 * brechas en el tiempo</i>.
	 * </p>
	 * 
	 * @param fullInterval intervalo completo entre fecha1 y fecha2
	 * @param metric       metrica para particionar el valor de cada rate
	 * @return intervalo para cada metrica de tiempo (separado por nodos)
	 * @throws RCCRuntimeException si el 'intervalo' no es valido.
	 * @see #cut(IInterval, RCCTimeMetric, int)
	 * @see #isNotValid(IInterval)
	 */
	public static List<IInterval> cut(IInterval fullInterval, RCCTimeMetric metric) {
		// Defaults to jump 1; the workshift type only matters for WORKSHIFT.
		return cut(fullInterval, metric, 1, RCCWorkshiftType.TWO_PER_DAY);
	}

	/**
	 * <ol>
	 * <li>El 'intervalo' se divide de acuerdo a la 'metrica' con el valor 'jump'.</li>
	 * </ol>
	 * 
	 * <p>
	 * <b>NOTA:</b> <i>Los invervalos se construyen de modo tal que no exista
	 * brechas en el tiempo</i>.
	 * </p>
	 * 
	 * @param fullInterval intervalo completo entre fecha1 y fecha2
	 * @param metric   metrica para particionar el valor de cada tarea
	 * @return intervalo para cada metrica de tiempo (separado por nodos)
	 * @throws RCCRuntimeException si el 'intervalo' no es valido.
	 * @see #isNotValid(IInterval)
	 */
	public static List<IInterval> cut(IInterval fullInterval, RCCTimeMetric metric, int jump) {
		return cut(fullInterval, metric, jump, RCCWorkshiftType.TWO_PER_DAY);
	}

	/**
	 * <ol>
	 * <li>El 'intervalo' se divide de acuerdo a la 'metrica' con el valor 'jump'.</li>
	 * </ol>
	 * 
	 * <p>
	 * <b>NOTA:</b> <i>Los invervalos se construyen de modo tal que no exista
	 * brechas en el tiempo</i>.
	 * </p>
	 * 
	 * 
	 * @param fullInterval  intervalo completo entre fecha1 y fecha2
	 * @param metric    metrica para particionar el intervalo. Con
	 *                  {@link RCCTimeMetric#NONE} se retorna una lista vacia.
	 * @param jump      rango para la particion de la fecha. Debe ser mayor que
	 *                  cero.
	 * @param wType RCCWorkshiftType (se define el tipo de corte, por ejemplo: a
	 *                  las ochos comienza el día hasta las 8 del siguiente. Se usa
	 *                  solo con la metrica {@link RCCTimeMetric#WORKSHIFT}).
	 * @return intervalo para cada metrica de tiempo (separado por nodos)
	 * @throws RCCRuntimeException si el 'intervalo' no es valido.
	 * @see #isNotValid(IInterval)
	 */
	public static List<IInterval> cut(IInterval fullInterval, RCCTimeMetric metric, int jump, RCCWorkshiftType wType) {

		// NONE is checked before validation, so even an invalid or null interval yields an empty
		// list.
		if (metric == RCCTimeMetric.NONE) {
			return new ArrayList<>(0);
		}

		if (isNotValid(fullInterval)) {
			throw new RCCRuntimeException("Intervalo no valido: " + format(fullInterval));
		}

		// WORKSHIFT ignores jump, so a non-positive jump is accepted on this path.
		if (metric == RCCTimeMetric.WORKSHIFT) {
			if (wType == null) {
				throw new RCCRuntimeException("RCCWorkshiftType nulo");
			}
			return cutWorkshift(fullInterval, wType);
		}

		// A zero or negative jump would leave actual at or before base and the loop would never
		// advance.
		if (jump <= 0) {
			throw new RCCRuntimeException("jump debe ser mayor que cero");
		}

		List<IInterval> list = new ArrayList<>();

		// Each step is measured from base, not from prev, so a month step that clamps to a short
		// month end does not drift the later cuts.
		ZonedDateTime base = ZonedDateTime.from(fullInterval.getFromAsDate().toInstant());
		ZonedDateTime prev = base;
		ZonedDateTime actual = base;
		ZonedDateTime zend = ZonedDateTime.from(fullInterval.getToAsDate().toInstant());

		int i = 1;
		// A trailing remainder shorter than one full period is dropped; the last cut ends on or
		// before the interval end.
		while (actual.isBefore(zend)) {
			Period period = getPeriod(metric, jump * i++);
			actual = base.plus(period);
			if (actual.isAfter(zend)) {
				break;
			}
			list.add(buildInterval(prev, actual));
			prev = actual;
		}
		return list;
	}

	/**
	 * <ol>
	 * <li>Se forman los subintervalos de acurdo al del intervalo total con la
	 * base a la hora de la fecha de inicio</li>
	 * </ol>
	 * 
	 * <p>
	 * <b>NOTA:</b> <i>Los invervalos se construyen de modo tal que no exista
	 * brechas en el tiempo</i>.
	 * </p>
	 * 
	 * @param fullInterval Intervalo completa entre fecha1 y fecha2
	 * @param wType    RCCWorkshiftType (se define el tipo de corte, por ejemplo: a
	 *                 las ochos comienza el día hasta las 8 del siguiente)
	 * @return intervalo para cada turno de trabajo
	 * @throws RCCRuntimeException si el 'RCCWorkshiftType' no es soportado.
	 */
	public static List<IInterval> cutWorkshift(IInterval fullInterval, RCCWorkshiftType wType) {

		List<IInterval> list = new ArrayList<>();

		ZonedDateTime base = ZonedDateTime.from(fullInterval.getFromAsDate().toInstant());
		ZonedDateTime zend = ZonedDateTime.from(fullInterval.getToAsDate().toInstant());
		ZoneId zone = base.getZone();
		int hour = base.get(ChronoField.HOUR_OF_DAY);

		// Cut hours are offsets from the start hour; a start at 6 with TWO_PER_DAY gives 18 and
		// 30, and 30 maps to 6 of the next day.
		int[] shifts = loadShifts(hour, wType);

		LocalDateTime prev = base.toLocalDateTime();
		boolean go = true;
		while (go) {
			LocalDateTime aux = prev;

			for (int shift : shifts) {

				LocalDateTime actual;
				

				if (shift < 24) {
					int h = shift;
					actual = LocalDateTime.parse(createTimeStr(prev, h),
							DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
				} else {
					int h = shift % 24;
					actual = LocalDateTime.parse(createTimeStr(prev, h),
							DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					// An offset of 24 or more wraps to an hour that lands on the same day as the
					// round start, so one day is added to move it forward.
					if (actual.get(ChronoField.DAY_OF_MONTH) == aux.get(ChronoField.DAY_OF_MONTH)) {
						actual = actual.plusDays(1);
					}
				}

				// Cuts are compared in local time; a cut past the end stops the whole loop, so a
				// partial last shift is dropped.
				if (actual.isAfter(zend.toLocalDateTime())) {
					go = false;
					break;
				}

				list.add(buildInterval(prev.atZone(zone), actual.atZone(zone)));
				prev = actual;
			}

		}
		return list;
	}

	/**
	 * The last offset is always hour + 24, so each round closes one day after its start hour.
	 */
	public static int[] loadShifts(int hour, RCCWorkshiftType type) {
		int[] array = null;

		if (null == type) {
			throw new RCCRuntimeException("'RCCWorkshiftType' no soportado: " + type);
		}

		switch (type) {
		case ONE_PER_DAY: {
			array = new int[] { hour + 24 };
			break;
		}
		case TWO_PER_DAY: {
			array = new int[] { hour + 12, hour + 24 };
			break;
		}
		case THREE_PER_DAY: {
			array = new int[] { hour + 8, hour + 16, hour + 24 };
			break;
		}
		default: {
			throw new RCCRuntimeException("'RCCWorkshiftType' no soportado: " + type);
		}
		}
		return array;
	}

	/**
	 * Builds a zero-padded "yyyy-MM-dd HH:mm:ss" string keeping date, minutes and seconds of dt
	 * but replacing the hour; for example 2020-03-05 07:30:00 with hour 19 gives 2020-03-05
	 * 19:30:00.
	 */
	public static String createTimeStr(LocalDateTime dt, int hour) {
		int[] numbers = new int[] { dt.get(ChronoField.YEAR), dt.get(ChronoField.MONTH_OF_YEAR),
				dt.get(ChronoField.DAY_OF_MONTH), hour, dt.get(ChronoField.MINUTE_OF_HOUR),
				dt.get(ChronoField.SECOND_OF_MINUTE) };

		String[] strings = new String[numbers.length];
		for (int i = 0; i < numbers.length; i++) {
			strings[i] = numbers[i] >= 10 ? Integer.toString(numbers[i]) : "0" + numbers[i];
		}
		String y = strings[0];
		String M = strings[1];
		String d = strings[2];
		String h = strings[3];
		String m = strings[4];
		String s = strings[5];

		return String.format("%s-%s-%s %s:%s:%s", y, M, d, h, m, s);
	}

	/**
	 * A null interval counts as valid here; only from later than to is rejected.
	 */
	public static boolean isNotValid(IInterval interval) {
		if (interval == null) {
			return false;
		}
		return interval.getFrom() > interval.getTo();
	}

	public static String format(IInterval interval) {
		if (interval == null) {
			return "";
		}
		ZonedDateTime z1 = ZonedDateTime.from(interval.getFromAsDate().toInstant());
		ZonedDateTime z2 = ZonedDateTime.from(interval.getToAsDate().toInstant());

		String str01 = (z1 != null ? z1.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) : "");
		String str02 = (z2 != null ? z2.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) : "");

		return String.format("[%s, %s]", str01, str02);
	}

	public static IInterval buildInterval(ZonedDateTime zfrom, ZonedDateTime zto) {
		Date from = Date.from(zfrom.toInstant());
		Date to = Date.from(zto.toInstant());
		return IntervalFactory.create(from, to);
	}

	/**
	 * NONE and WORKSHIFT have no period and reach the exception.
	 */
	public static Period getPeriod(RCCTimeMetric metric, int jump) {

		switch (metric) {
		case DAY: {
			return Period.ofDays(jump);
		}
		case WEEK: {
			return Period.ofWeeks(jump);
		}
		case MONTH: {
			return Period.ofMonths(jump);
		}
		case YEAR: {
			return Period.ofYears(jump);
		}

		}
		throw new RCCRuntimeException("Metrica no soportada: " + metric);
	}

}
