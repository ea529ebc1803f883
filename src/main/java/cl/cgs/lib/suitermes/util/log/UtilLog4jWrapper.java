/*
 * Implements ILogger by handing each call straight to a log4j Logger obtained once at
 * construction. Level filtering and output therefore follow the log4j configuration for that
 * logger's name. It can be built from a name or from a class.
 */
package cl.cgs.lib.suitermes.util.log;

import org.apache.log4j.Logger;

/**
 * ILogger that writes through log4j.
 */
public class UtilLog4jWrapper implements ILogger {

    private final Logger logger;

    /**
     * log4j returns the same logger for the same name, so wrappers built with one name share it.
     */
    public UtilLog4jWrapper(String name) {
        this.logger = Logger.getLogger(name);
    }

    /**
     * log4j uses the class's fully qualified name as the logger name.
     */
    public UtilLog4jWrapper(Class clazz) {
        this.logger = Logger.getLogger(clazz);
    }

    @Override
    public void debug(Object message) {
        logger.debug(message);
    }

    @Override
    public void debug(Object message, Throwable t) {
        logger.debug(message, t);
    }

    @Override
    public void info(Object message) {
        logger.info(message);
    }

    @Override
    public void info(Object message, Throwable t) {
        logger.info(message, t);
    }

    @Override
    public void warn(Object message) {
        logger.warn(message);
    }

    @Override
    public void warn(Object message, Throwable t) {
        logger.warn(message, t);
    }

    @Override
    public void error(Object message) {
        logger.error(message);
    }

    @Override
    public void error(Object message, Throwable t) {
        logger.error(message, t);
    }
}
