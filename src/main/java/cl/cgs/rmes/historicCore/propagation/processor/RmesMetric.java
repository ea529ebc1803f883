package cl.cgs.rmes.historicCore.propagation.processor;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;

import java.util.Set;

/**
 * Holds per-failure-type time totals for one interval; only calendarTime and eqTimeMc are filled
 * by calculate, the other time fields stay at zero here.
 */
public class RmesMetric {
	private Configuration conf;
	private RmesTimeData accData;
	
	private double eqTimeMc;
	
	private double calendarTime; // tiempo Calendario
	private double effCalendarTime; // Tiempo Calendario Efectivo
	private double possibleTime; // Tiempo Posible de operar
	private double availTimeMeca; // Tiempo de Disponibilidad Mecanica
	private double availTimeFis; // Tiempo de Disponibilidad Fisica
	private double availTime; // Tiempo de Disponibilidad Operacional
			
	private double availTimeMc; // Tiempo de Disponibilidad Mecanica (segun la
								// forma actual de calcularlo)

	private double operationTime; // Tiempo Operacional
	
	private double usageTime; // Tiempo de Utilización
	private double performanceTime; // Tiempo de Performance

	public RmesMetric() {
		this(Configuration.getInstance());
	}

	public RmesMetric(Configuration conf) {
		this.conf = conf;

	}

	/**
	 * 
	 * @param data
	 *            datos de tiempo acumulados por tipo de falla
	 * @param interval
	 *            intervalo del que se obtiene el tiempo calendario
	 */
	public void calculate(RmesTimeData data, IInterval interval) {
		this.accData = data;

		// Calendar time is the whole interval length in hours; every derived time subtracts from
		// it.
		calendarTime = interval.getDurInHours();
	
		// calculo acumulado de eq mc  en cero
		eqTimeMc = 0;
		// Sums the time of every failure type flagged as MC, e.g. two MC types with 1.5 h and 0.5
		// h give eqTimeMc = 2.0 h.
		FailureType[] values = FailureType.values();
		for (FailureType ft : values) {
			if( ft.isMc() ) {
				eqTimeMc += getEqTime(ft);
			}
		}
		
	}

	private double getEqTime(FailureType ft) {
		return accData.getTime(ft);
	}

	/**
	 * "MC" is a pseudo-type returning the summed MC time; any other name must match a FailureType
	 * constant or valueOf throws IllegalArgumentException.
	 */
	public double getEqTime(String type) {
		if( type.equals("MC") )
			return eqTimeMc;
		
		return getEqTime(FailureType.valueOf(type));
	}

	/**
	 * Starts from calendar time and subtracts each listed type, e.g. 24 h minus "MC" 2 h minus 3 h
	 * gives 19 h; duplicates in a Set cannot subtract twice, and the result can go negative.
	 */
	private double calculateTime(Set<String> types) {
		double time = calendarTime;
		for (String type : types) {

			time -= getEqTime(type);

		}

		return time;
	}

	private double getEqTimeMc() {
		// Tiempo de equipo Mecanico (Fallas Mecanicas)
		return eqTimeMc;
	}

	/**
	 * Corrige el tiempo proporcionado: si es negativo el resultado es cero.
	 * 
	 * @param time
	 *            Double que representa un tiempo en horas.
	 * @param calcule
	 *            String que nombre el calculo.
	 * @return Double 0.0 si el tiempo es negativo o el tiempo proporcionado en caso
	 *         contrario.
	 */
	private double correctTime(double time, String calcule) {
		if (time < 0.0) {
			time = 0.0;
		}

		return time;
	}

	/**
	 * Verifica si el tiempo proporcionado en horas equivale, en valor absoluto,
	 * a por lo menos un segundo.
	 * 
	 * @param value
	 *            Double que representa un tiempo en horas.
	 * @return boolean true indica que el tiempo es agregar como correcto, false
	 *         en caso contrario.
	 */
	private boolean checkErrorInHourTime(double value) {
		double seconds, value2;

		value2 = Math.abs(value);
		// One second is 1/3600 h, so 0.0002 h gives 0.72 s and fails the check.
		seconds = value2 * 3600;

		return seconds >= 1.0 ? true : false;
	}
	
	//getters
	
	public double getAvailability() {
		// Returns 0 instead of dividing when possible time is zero or negative.
		return possibleTime > 0 ? availTime / possibleTime : 0;
	}
	public double getCalendarTime() {
		return calendarTime;
	}
	public double getEffCalendarTime() {
		return effCalendarTime;
	}
	public double getPossibleTime() {
		return possibleTime;
	}
	public double getAvailTimeMeca() {
		return availTimeMeca;
	}
	public double getAvailTimeFis() {
		return availTimeFis;
	}
	public double getAvailTime() {
		return availTime;
	}
	
	public double getOperationTime() {
		return operationTime;
	}
	public double getUsageTime() {
		return usageTime;
	}
	public double getPerformanceTime() {
		return performanceTime;
	}
	
	public RmesTimeData getAccData() {
		return accData;
	}
}
