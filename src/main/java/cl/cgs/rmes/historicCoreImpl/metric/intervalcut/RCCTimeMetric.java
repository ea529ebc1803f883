package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

import java.util.Optional;

/**
 * Tipo de Metricas para particionar el tiempo.<br>
 * <ul>
 * <li><b>{@link #NONE}</b>: Ninguna metrica.</li>
 * <li><b>{@link #DAY}</b>: Ventana de tiempo de dias.</li>
 * <li><b>{@link #WEEK}</b>: Ventana de tiempo de semanas.</li>
 * <li><b>{@link #MONTH}</b>: Ventana de tiempo de meses.</li>
 * <li><b>{@link #YEAR}</b>: Ventana de tiempo de años.</li>
 * <li><b>{@link #WORKSHIFT}</b>: Ventana de tiempo de turnos de trabajo.</li>
 * </ul>
 * 
 */
public enum RCCTimeMetric {
	NONE, DAY, WEEK, MONTH, YEAR, WORKSHIFT;

	/**
	 * 
	 * @param metrica
	 * @return The  {@code RCCTimeMetric} with the specified code; an empty {@code Optional} if not found
	 */
	public static Optional<RCCTimeMetric> get(int metrica) {

		// Codes follow the declaration order, so 0 is NONE and 5 is WORKSHIFT; reordering the
		// constants leaves this mapping as it is.
		switch (metrica) {
		case 0:
			return Optional.of(NONE);
		case 1:
			return Optional.of(DAY);
		case 2:
			return Optional.of(WEEK);
		case 3:
			return Optional.of(MONTH);
		case 4:
			return Optional.of(YEAR);
		case 5:
			return Optional.of(WORKSHIFT);
		default:
			return Optional.empty();
		}
	}
	
	/**
	 * 
	 * @param metrica
	 * @return The {@code RCCTimeMetric} with the specified code; {@code null} if not found
	 */
	public static RCCTimeMetric getOrNull(int metrica) {
		// Returns null for any code outside 0 to 5.
		return get(metrica).orElse(null);
	}
}
