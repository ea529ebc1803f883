/*
 * Forwards each call to the log4j Logger method of the same level; the variants taking a Throwable
 * pass it on with the message.
 */
package cl.cgs.rmes.plugins;

import org.apache.log4j.Logger;

/**
 * Logger handed to plugins by PluginServices; it writes through log4j under the given name.
 */
public class PluginLogger {

    private final Logger logger;

    /**
     * Package-private, so plugins get instances from PluginServices.getLogger, which builds a new
     * wrapper on each call around log4j's logger of that name.
     */
    PluginLogger(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void debug(Object message) {
        logger.debug(message);
    }

    public void debug(Object message, Throwable t) {
        logger.debug(message, t);
    }

    public void info(Object message) {
        logger.info(message);
    }

    public void info(Object message, Throwable t) {
        logger.info(message, t);
    }

    public void warn(Object message) {
        logger.warn(message);
    }

    public void warn(Object message, Throwable t) {
        logger.warn(message, t);
    }

    public void error(Object message) {
        logger.error(message);
    }

    public void error(Object message, Throwable t) {
        logger.error(message, t);
    }
}
