/*
 * Adapts a log4j Logger to the ILogger interface. Each level method hands its message, and its
 * throwable when one is given, straight to the logger at the same level. The separator methods
 * write fixed rules of asterisks at info or warn level.
 */
package cl.cgs.engine.log;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class LoggerWrapper implements ILogger {

    /**
     * Protected so that subclasses can log through the same log4j logger without going back
     * through the methods overridden here.
     */
    protected final Logger LOG;

    public LoggerWrapper(String name) {
        LOG = Logger.getLogger(name);
    }

    @Override
    public void initLogger(String pathToConfigFile) {
        // Configures log4j as a whole from a properties file, so it changes the output of every
        // logger in the process, not only this one.
        PropertyConfigurator.configure(pathToConfigFile);
    }

    public LoggerWrapper(Class clazz) {
        // log4j names this logger after the fully qualified name of the class.
        LOG = Logger.getLogger(clazz);
    }

    @Override
    public void debug(Object o) {
        LOG.debug(o);
    }

    @Override
    public void debug(Object o, Throwable t) {
        LOG.debug(o, t);
    }

    @Override
    public void info(Object o) {
        LOG.info(o);
    }

    @Override
    public void info(Object o, Throwable t) {
        LOG.info(o, t);
    }

    @Override
    public void warn(Object o) {
        LOG.warn(o);
    }

    @Override
    public void warn(Object o, Throwable t) {
        LOG.warn(o, t);
    }

    @Override
    public void error(Object o) {
        LOG.error(o);
    }

    @Override
    public void error(Object o, Throwable t) {
        LOG.error(o, t);
    }

    @Override
    public void fatal(Object o) {
        LOG.fatal(o);
    }

    @Override
    public void fatal(Object o, Throwable t) {
        LOG.fatal(o, t);
    }

    @Override
    public void infoSeparator() {
        // The leading newline puts the rule of asterisks on its own line.
        LOG.info("\n************************************************************************************************************************************************************************");
    }

    @Override
    public void warnSeparator() {
        LOG.warn("\n************************************************************************************************************************************************************************");
    }

    @Override
    public void infoMsgSeparator(String msg) {
        // The message sits between two equal runs of asterisks, so "Inicio" gives a newline
        // followed by "****...-> Inicio <-****...".
        LOG.info("\n****************************************-> " + msg + " <-****************************************");
    }
}
