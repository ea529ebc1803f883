/*
 * Resolves the application time zone from the configured timezone id through TimeZoneUtils, with
 * the no-argument form reading the shared Configuration. getTimeZone_old returns a fixed
 * America/Santiago zone for the two runningAmsa/runningAndina cases. Otherwise, when the JVM
 * default is America/Santiago, it installs a cached ChileanTimeZone as the new default.
 */
package cl.cgs.rmes.main.core.time;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.TimeZoneUtils;

import java.util.TimeZone;

/**
 * Clase utilitaria 
 */
public class TimeZoneFactory {

    /**
     * Created on first need and reused, so repeated calls install the same instance.
     */
    private static ChileanTimeZone chile;

    public static TimeZone getTimeZone() {
        return getTimeZone(Configuration.getInstance());
    }

    public static TimeZone getTimeZone(Configuration conf){
        return TimeZoneUtils.getTimeZone(conf.getConfigurationGeneral().getTimezoneId());
    }

    public static TimeZone getTimeZone_old() {
        TimeZone original = TimeZone.getDefault();

        if (Utilities.runningAmsa() || Utilities.runningAndina()) {
            final String timeZoneId = "America/Santiago";
            return TimeZone.getTimeZone(timeZoneId);
        }

        if (original.getID().equals("America/Santiago")) {
            if (chile == null) {
                chile = new ChileanTimeZone();
            }
            TimeZone.setDefault(chile);
            return chile;
        } else {

            return original;
        }
    }
}
