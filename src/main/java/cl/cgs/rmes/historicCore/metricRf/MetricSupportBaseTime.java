/*
 * Enumerates the base times a metric support can use, each resolving its label through Keys.get,
 * and parses loosely written Spanish text into a constant.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.utilities.Keys;

public enum MetricSupportBaseTime {

	HOROMETER("Horometro"), AVAILTIME("Tiempo_Disponible"), 
	CALENDAR("Calendario"), EFFCALENDAR("Calendario_Efectivo"), OPERATIVETIME("Tiempo_Operativo");

	private final String name;

	private MetricSupportBaseTime(String name) {
		this.name = name;
	}

	public String getName() {
		return Keys.get(name);
	}

	/**
	 * Rewrites the input through successive checks, with later matches overriding earlier ones:
	 * "Calendario Efectivo" matches Efectivo and becomes EFFCALENDAR. valueOf then needs an exact
	 * constant name, so unmatched text such as "calendar" returns null. A null value throws
	 * NullPointerException, which the catch does not handle.
	 */
	public static MetricSupportBaseTime parse(String value) {
		try {
			if (value.equalsIgnoreCase("horómetro")
					|| value.equalsIgnoreCase("horometro"))
				value = "HOROMETER";
			if (value.equalsIgnoreCase("calendario"))
				value = "CALENDAR";
			if (value.contains("Disponible") || value.contains("disponible"))
				value = "AVAILTIME";
			if (value.contains("Efectivo") || value.contains("efectivo") )
				value = "EFFCALENDAR";
			if (value.contains("Operativo") || value.contains("operativo") )
				value = "OPERATIVETIME";
			return valueOf(value);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

}
