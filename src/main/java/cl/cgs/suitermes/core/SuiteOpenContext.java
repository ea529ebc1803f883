/*
 * Holds a single PluginContextFactory; the no-argument constructor leaves it null, and the getter
 * returns whatever was last set.
 */
package cl.cgs.suitermes.core;

import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.rmes.plugins.PluginContextFactory;

public class SuiteOpenContext {

	private static final ILogger LOG = UtilServiceLog.getLogger(SuiteOpenContext.class);
	
	private PluginContextFactory pluginContextFactory;

	public SuiteOpenContext(){
	}

	public PluginContextFactory getPluginContextFactory() {
		return pluginContextFactory;
	}

	public void setPluginContextFactory(PluginContextFactory pluginContextFactory) {
		this.pluginContextFactory = pluginContextFactory;
	}
	
}
