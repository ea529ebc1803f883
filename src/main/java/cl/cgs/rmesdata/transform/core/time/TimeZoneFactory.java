/*
 * Picks the plugin's zone: standard Santiago when any of four site checks holds, else swaps a
 * Santiago JVM default for one shared ChileanTimeZone.
 */
package cl.cgs.rmesdata.transform.core.time;

import cl.cgs.rmes.resources.Utilities;

import java.util.TimeZone;

public class TimeZoneFactory {
	
	private static ChileanTimeZone chile = null;

	public static TimeZone getTimeZone() {
		TimeZone original = TimeZone.getDefault();
		if (Utilities.runningAndina() 
		        || Utilities.runningCodelcoCorporativo()
		        || Utilities.runningEnterpriseChuqui()
                || Utilities.runningCandelaria()) {
			return TimeZone.getTimeZone("America/Santiago");
		}
		if (original.getID().equals("America/Santiago")) {
			if (chile == null)
				chile = new ChileanTimeZone();
			// Changes the whole JVM's default, so later calls see the Chile/CGS ID and return this
			// same instance as original.
			TimeZone.setDefault(chile);
			return chile;
		}
		return original;
	}
}
