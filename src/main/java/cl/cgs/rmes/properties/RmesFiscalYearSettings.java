/*
 * Holds the fiscal-year settings: a zoned date, a MetricCounter and a Boolean flag. They are
 * filled either through the setters or by parse, which reads a semicolon-separated
 * "date;counter;flag" string. parse checks each field in that order and throws a RuntimeException
 * naming the first bad field. Null or empty input gives null instead of an object.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.historicCore.metricRf.MetricCounter;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class RmesFiscalYearSettings {

	// la fecha debe ser del formato ISO, ejemplo "2013-10-02T08:00:00-04:00"
	private ZonedDateTime date;

	private MetricCounter metricCounter;

	/**
	 * A wrapper Boolean, so it stays null until it is set.
	 */
	private Boolean macroeventVariableCountByType;

	public RmesFiscalYearSettings() {}

	public ZonedDateTime getDate() {
		return date;
	}

	public void setDate(ZonedDateTime date) {
		this.date = date;
	}

	public MetricCounter getMetricCounter() {
		return metricCounter;
	}

	public void setMetricCounter(MetricCounter metricCounter) {
		this.metricCounter = metricCounter;
	}

	public Boolean getMacroeventVariableCountByType() {
		return macroeventVariableCountByType;
	}

	public void setMacroeventVariableCountByType(Boolean macroeventVariableCountByType) {
		this.macroeventVariableCountByType = macroeventVariableCountByType;
	}

	public RmesFiscalYearSettings(String fyStr) {
		if (fyStr != null && !fyStr.isEmpty()) {
			return;
		}
	}

	public static RmesFiscalYearSettings parse(String fyStr) {
		if (fyStr == null || fyStr.isEmpty()) {
			return null;
		}
		// String.split drops trailing empty strings, so "date;counter;" yields two parts and is
		// rejected below along with any other count.
		String[] split = fyStr.split(";");
		if (split.length != 3) {
			throw new RuntimeException("Error al parsear fyStr: " + fyStr);
		}
		String dateStr = split[0].trim();
		String metricCounterStr = split[1].trim();
		String macroVariableOptionStr = split[2].trim();
		ZonedDateTime date;
		try {
			// ISO_OFFSET_DATE_TIME requires an offset. "2013-10-02T08:00:00-04:00" parses, but
			// "2013-10-02T08:00:00" throws.
			date = ZonedDateTime.parse(dateStr, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
		} catch (Exception e) {
			throw new RuntimeException("Error al parsear fyStr, la fecha debe estar en formato ISO y su valor es '" + dateStr + "'");
		}
		MetricCounter mc;
		try {
			// valueOf is case-sensitive and needs the exact constant name.
			mc = MetricCounter.valueOf(metricCounterStr);
		} catch (Exception e) {
			throw new RuntimeException("Error al parsear fyStr, formato incorrecto de metric.counter o valor no soportado" + "m su valor es '" + metricCounterStr + "'");
		}
		Boolean macroVariableOption;
		// Only lowercase "true" or "false" is accepted, so "TRUE" or "yes" throws instead of
		// quietly becoming false.
		if (macroVariableOptionStr.equals("true")) {
			macroVariableOption = true;
		} else if (macroVariableOptionStr.equals("false")) {
			macroVariableOption = false;
		} else {
			throw new RuntimeException("Error al parsear fyStr, macroVarOption debe ser 'true' o 'false' y su valor es '" + macroVariableOptionStr + "'");
		}
		RmesFiscalYearSettings e = new RmesFiscalYearSettings();
		e.setDate(date);
		e.setMetricCounter(mc);
		e.setMacroeventVariableCountByType(macroVariableOption);
		return e;
	}
}
