package cl.cgs.rmes.ide.periods.intervalcreator.model;

import cl.cgs.rmes.utilities.Keys;

/**
 * Paso entre intervalos generados ("Cada") y su duracion, con las marcas de duracion activa y de
 * duracion hacia atras.
 */
public class MetricByPeriod {

	private final TimeMessure each;
	private final TimeMessure duration;
	/**
	 * Both flags start false, so a new metric ignores its duration.
	 */
	private boolean durationActive;
	private boolean backwardActive;

	public MetricByPeriod(TimeMessure each, TimeMessure duration) {
		this.each = each;
		this.duration = duration;
	}

	public TimeMessure getEach() {
		return each;
	}

	public TimeMessure getDuration() {
		return duration;
	}

	public boolean isDurationActive() {
		return durationActive;
	}

	public void setDurationActive(boolean durationActive) {
		this.durationActive = durationActive;
	}

	public boolean isBackwardActive() {
		return backwardActive;
	}

	public void setBackwardActive(boolean backwardActive) {
		this.backwardActive = backwardActive;
	}

	/**
	 * Text such as "Cada 1 Dias, Duracion 8 Horas"; the duration part only when it is active.
	 */
	public String format() {
		StringBuilder sb = new StringBuilder(Keys.get("Cada")).append(' ').append(format(each));
		if (durationActive) {
			sb.append(", ").append(Keys.get("Duracion")).append(' ').append(format(duration));
		}
		return sb.toString();
	}

	private static String format(TimeMessure tm) {
		StringBuilder sb = new StringBuilder();
		// Units follow enum order, and units with a zero count are left out.
		for (TimeMessureType type : TimeMessureType.values()) {
			int v = tm.get(type);
			if (v != 0) {
				if (sb.length() > 0) {
					sb.append(' ');
				}
				sb.append(v).append(' ').append(type.plural());
			}
		}
		// A measure with every count at zero prints as "0" instead of an empty string.
		return sb.length() == 0 ? "0" : sb.toString();
	}
}
