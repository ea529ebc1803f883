package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

/**
 * Define el tipo de corte para el Turno de trabajo usado con
 * {@link RCCTimeMetric#WORKSHIFT}.<br>
 * <ul>
 * <li>{@code shift}: Rangos de tiempo para particionar un día a partir de la
 * hora de inicio del intervalo.</li>
 * </ul>
 * Se definen el tamaño del corte en las siguentes opciones:
 * 
 * <ul>
 * <li>Un corte (1 shift por día), dos cortes (2 shifts por día) o 3 cortes (3
 * shifts al día).</li>
 * </ul>
 * 
 */
public enum RCCWorkshiftType {
	/**
	 * Each type splits one day from the interval start hour into 1, 2 or 3 equal cuts of 24, 12 or
	 * 8 hours.
	 */
	ONE_PER_DAY, TWO_PER_DAY, THREE_PER_DAY;
}
