/*
 * Logging contract with four levels (debug, info, warn and error), each taking a message and
 * optionally a throwable to log with it.
 */
package cl.cgs.lib.suitermes.util.log;

/**
 * Logger of the suite's components.
 */
public interface ILogger {

    void debug(Object message);

    void debug(Object message, Throwable t);

    void info(Object message);

    void info(Object message, Throwable t);

    void warn(Object message);

    void warn(Object message, Throwable t);

    void error(Object message);

    void error(Object message, Throwable t);
}
