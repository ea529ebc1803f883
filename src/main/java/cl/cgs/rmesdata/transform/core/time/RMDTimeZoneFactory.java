/*
 * Returns whatever zone the main application's TimeZoneFactory supplies, unchanged.
 */
package cl.cgs.rmesdata.transform.core.time;

import java.util.TimeZone;

public class RMDTimeZoneFactory {
	
	public static TimeZone getTimeZone() {
		return cl.cgs.rmes.main.core.time.TimeZoneFactory.getTimeZone();
	}
}
