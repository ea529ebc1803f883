/*
 * Picks the TimeZone the application should use: America/Santiago when any of four Utilities run
 * checks is true, otherwise a cached ChileanTimeZone when the JVM default is Santiago, otherwise
 * the unchanged default.
 */
package cl.cgs.rmes.main.core.time;

import cl.cgs.rmes.resources.Utilities;

import java.util.TimeZone;

public class TimeZoneFactory {

	private static ChileanTimeZone chile;

	public static TimeZone getTimeZone() {
		TimeZone original = TimeZone.getDefault();
		if (Utilities.runningAndina() || Utilities.runningCodelcoCorporativo()
				|| Utilities.runningEnterpriseChuqui() || Utilities.runningCandelaria()) {
			return TimeZone.getTimeZone("America/Santiago");
		}
		if (original.getID().equals("America/Santiago")) {
			if (chile == null) {
				chile = new ChileanTimeZone();
			}
			// This replaces the JVM-wide default zone, so every later TimeZone.getDefault()
			// anywhere in the process returns this same instance.
			TimeZone.setDefault(chile);
			return chile;
		}
		return original;
	}

}
