package cl.cgs.lib.suitermes.util.log;

/**
 * Servicio estandar de Log para la suite. Da acceso a logging.
 *
 */
public class UtilServiceLog {

    /**
     * Proporciona un logger para los componentes de la suite.
     * @param name nombre
     * @return logger solicitado, si no existe se crea uno.
     */
    public static ILogger getLogger(final String name) {
        // A new wrapper is built on every call rather than taken from a cache.
        return new UtilLog4jWrapper(name);
    }

    /**
     * Proporciona un logger para los componentes de la suite.
     * @param clazz clase
     * @return logger solicitado, si no existe se crea uno.
     */
    public static ILogger getLogger(final Class clazz) {
        return new UtilLog4jWrapper(clazz);
    }

}
