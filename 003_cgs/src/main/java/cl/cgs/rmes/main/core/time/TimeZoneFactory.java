package cl.cgs.rmes.main.core.time;

import cl.cgs.rmes.resources.Utilities;

import java.util.TimeZone;

/**
 * Retorna la zona horaria adecuada para el sistema.
 * 
 * @see ChileanTimeZone 
 */
public class TimeZoneFactory {

	/**
	 * Created lazily once and reused on later calls.
	 */
	private static ChileanTimeZone chile;

	/**
	 * Retorna la zona horaria adecuada para el sistema.
	 */
	public static TimeZone getTimeZone() {
		// La original por defecto
		TimeZone original = TimeZone.getDefault();

		// En este caso especial, fuerza el huso de Puerto Rico
		if (Utilities.runningAmsa()) {
			String timeZoneId = "America/Puerto_Rico";
			return TimeZone.getTimeZone(timeZoneId);
		}

		// Equivale a "America/Santiago"
		if (original.getID().equals("America/Santiago")) {
			// ... usar la modificada
			if (TimeZoneFactory.chile == null) {
				TimeZoneFactory.chile = new ChileanTimeZone();
			}
			// CAMBIA LA ZONA DE CHILE
			TimeZone.setDefault(TimeZoneFactory.chile);
			return TimeZoneFactory.chile;
		}
		
		return original;
	}

}
