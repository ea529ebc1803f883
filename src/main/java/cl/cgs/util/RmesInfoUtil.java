package cl.cgs.util;

import cl.cgs.rmes.main.core.BasicsFeatures;

/**
 * Information about the running application that is sent to the server when a user logs in.
 */
public final class RmesInfoUtil {

    /**
     * Only static members, so the private constructor keeps the class from being instantiated.
     */
    private RmesInfoUtil() {
    }

    /**
     * The full application version, e.g. "Client Alpha 7.0.1.3333".
     */
    public static String getInfo() {
        return BasicsFeatures.getFullVersion();
    }
}
