/*
 * Each level from debug to fatal takes a message object, with or without a Throwable. Three
 * methods write separators, one of them with a message. initLogger receives a path to a
 * configuration file.
 */
package cl.cgs.engine.log;

/**
 * Logging interface of the engine.
 **/
public interface ILogger
{
    void initLogger(String pathToConfigFile_);

    void debug(Object message_);

    void debug(Object message_, Throwable t_);

    void info(Object message_);

    void info(Object message_, Throwable t_);

    void warn(Object message_);

    void warn(Object message_, Throwable t_);

    void error(Object message_);

    void error(Object message_, Throwable t_);

    void fatal(Object message_);

    void fatal(Object message_, Throwable t_);

    void infoSeparator();

    void warnSeparator();

    void infoMsgSeparator(String msg_);
}
