/*
 * Adapts a log4j 1.x Logger to the ILogger interface. Each level method passes its message, and
 * any throwable, straight to the wrapped logger, and log4j then filters the call by level and
 * routes it to its appenders. Subclasses reach the same logger through the protected LOG field.
 * The two separator methods write fixed asterisk banners at info level.
 */
package cl.cgs.engine.log;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class LoggerWrapper implements ILogger {

    /**
     * Set once by either constructor and shared with subclasses, which log through it directly.
     */
    protected final Logger LOG;

    public LoggerWrapper(String loggerClassName) {
        LOG = Logger.getLogger(loggerClassName);
    }

    /**
     * Configures log4j as a whole from a properties file, not just this wrapper, so it affects
     * every logger in the process. Call it before relying on any configured appenders.
     */
    public void initLogger(String configFilePath) {
        PropertyConfigurator.configure(configFilePath);
    }

    /**
     * Names the logger after the class's fully qualified name, so it gets the same logger as the
     * String constructor given that name.
     */
    public LoggerWrapper(Class clazz) {
        LOG = Logger.getLogger(clazz);
    }

    @Override
    public void debug(Object message) {
        LOG.debug(message);
    }

    @Override
    public void debug(Object message, Throwable throwable) {
        LOG.debug(message, throwable);
    }

    @Override
    public void info(Object message) {
        LOG.info(message);
    }

    @Override
    public void info(Object message, Throwable throwable) {
        LOG.info(message, throwable);
    }

    @Override
    public void warn(Object message) {
        LOG.warn(message);
    }

    @Override
    public void warn(Object message, Throwable throwable) {
        LOG.warn(message, throwable);
    }

    @Override
    public void error(Object message) {
        LOG.error(message);
    }

    @Override
    public void error(Object message, Throwable throwable) {
        LOG.error(message, throwable);
    }

    @Override
    public void fatal(Object message) {
        LOG.fatal(message);
    }

    @Override
    public void fatal(Object message, Throwable throwable) {
        LOG.fatal(message, throwable);
    }

    /**
     * Writes a fixed line of asterisks at info level, which visually splits the log into sections.
     */
    @Override
    public void infoSeparator() {
        LOG.info(
                "************************************************************************************************************************************************************************");
    }

    @Override
    public void infoMsgSeparator(String message) {
        LOG.info(
                "****************************************-> " + message + " <-****************************************");
    }
}
