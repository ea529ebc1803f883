/*
 * Wraps a log4j Logger behind the ILogger interface and forwards each level method, with or
 * without a Throwable, to the log4j call of the same name. The logger is picked once in a
 * constructor, by name or by class. initLogger applies a properties file to log4j's global
 * configuration, so it affects every logger and not only this one. The separator methods write
 * banner lines that mark sections in the output.
 */
package cl.cgs.engine.log;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * @see <code>org.apache.log4j.Logger</code>
 *
 */
public class LoggerWrapper implements ILogger {

	/**
	 * Protected so that subclasses log through the same log4j instance; final, so each wrapper
	 * stays bound to the logger chosen at construction.
	 */
	protected final Logger LOG;
	
	public LoggerWrapper(String name) {
        LOG = Logger.getLogger(name);
    }

	/**
	 * Initializes the log4j framework with the specified configuration
	 * file as argument.
	 * 
	 * @param pathToConfigFile A <code>String</code> reference to the
	 * full path and filename to the configuration file. Note that this
	 * argument must include the file extension.
	 */
	public void initLogger(String pathToConfigFile) {
		PropertyConfigurator.configure(pathToConfigFile);
	}
	
	public LoggerWrapper(Class clazz) {
		LOG = Logger.getLogger(clazz);
	}
	
	public void debug(Object msg) {
		LOG.debug(msg);
	}
	
	public void debug(Object msg, Throwable t) {
		LOG.debug(msg, t);
	}
	
	public void trace(Object msg) {
		LOG.trace(msg);
	}
	
	public void trace(Object msg, Throwable t) {
		LOG.trace(msg, t);
	}
	
	public void info(Object msg) {
		LOG.info(msg);
	}
	
	public void info(Object msg, Throwable t) {
		LOG.info(msg, t);
	}
	
	public void warn(Object msg) {
		LOG.warn(msg);
	}
	
	public void warn(Object msg, Throwable t) {
		LOG.warn(msg, t);
	}
	
	public void error(Object msg) {
		LOG.error(msg);
	}
	
	public void error(Object msg, Throwable t) {
		LOG.error(msg, t);
	}
	
	public void fatal(Object msg) {
		LOG.fatal(msg);
	}
	
	public void fatal(Object msg, Throwable t) {
		LOG.fatal(msg, t);
	}
	
	public void infoSeparator() {
		// The leading newline puts the asterisk banner on its own line, below whatever prefix the
		// layout writes.
		String separator = "\n************************************************************************************************************************************************************************";
		LOG.info(separator);
	}

	public void warnSeparator() {
		String separator = "\n************************************************************************************************************************************************************************";
		LOG.warn(separator);
	}

	public void infoMsgSeparator(String msg) {
		// A message "abc" gives a line with "-> abc <-" between two runs of asterisks; a null msg
		// is printed as "null" by string concatenation.
		String separator = "\n****************************************-> " + msg + " <-****************************************";
		LOG.info(separator);
	}
}
