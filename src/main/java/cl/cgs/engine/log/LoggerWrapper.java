/*
 * Wraps one log4j Logger so callers log through the ILogger interface: each debug, info, warn,
 * error and fatal overload passes its message, and the throwable if given, straight to the same
 * level of that logger. The logger is picked by module name or by class in the constructor, and
 * initLogger loads log4j settings from a properties file. The separator methods write fixed star
 * banners at info or warn level.
 */
package cl.cgs.engine.log;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Wraps a log4j Logger.
 **/
public class LoggerWrapper implements ILogger
{
    /**
     * Set once by whichever constructor runs; subclasses call it directly to log without going
     * through their own overridden methods.
     */
    protected final Logger LOG;

    public LoggerWrapper(final String module_)
    {
        LOG = Logger.getLogger(module_);
    }

    /**
     * PropertyConfigurator configures the whole log4j setup, not just this logger, so it affects
     * every logger; events logged before this call use the settings log4j already had.
     */
    @Override
    public void initLogger(final String pathToConfigFile_)
    {
        PropertyConfigurator.configure(pathToConfigFile_);
    }

    /**
     * Takes a raw Class, hence the rawtypes suppression; log4j names the logger after the class.
     */
    @SuppressWarnings("rawtypes")
    public LoggerWrapper(final Class clazz)
    {
        LOG = Logger.getLogger(clazz);
    }

    @Override
    public void debug(final Object message_)
    {
        LOG.debug(message_);
    }

    @Override
    public void debug(final Object message_, final Throwable t_)
    {
        LOG.debug(message_, t_);
    }

    @Override
    public void info(final Object message_)
    {
        LOG.info(message_);
    }

    @Override
    public void info(final Object message_, final Throwable t_)
    {
        LOG.info(message_, t_);
    }

    @Override
    public void warn(final Object message_)
    {
        LOG.warn(message_);
    }

    @Override
    public void warn(final Object message_, final Throwable t_)
    {
        LOG.warn(message_, t_);
    }

    @Override
    public void error(final Object message_)
    {
        LOG.error(message_);
    }

    @Override
    public void error(final Object message_, final Throwable t_)
    {
        LOG.error(message_, t_);
    }

    @Override
    public void fatal(final Object message_)
    {
        LOG.fatal(message_);
    }

    @Override
    public void fatal(final Object message_, final Throwable t_)
    {
        LOG.fatal(message_, t_);
    }

    @Override
    public void infoSeparator()
    {
        LOG.info("************************************************************************************************************************************************************************");
    }

    @Override
    public void warnSeparator()
    {
        LOG.warn("************************************************************************************************************************************************************************");
    }
    
    @Override
    public void infoMsgSeparator(final String msg_)
    {
        // Frames the message between two equal runs of stars so it stands out in the info log.
        LOG.info("****************************************-> " + msg_ + " <-" +
                  "****************************************");
    }

}
