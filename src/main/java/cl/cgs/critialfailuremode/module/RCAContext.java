/*
 * Module context that passes its parent to the base class and holds a plugin context factory
 * supplied afterwards through the setter. The getter returns null until that setter has been
 * called.
 */
package cl.cgs.critialfailuremode.module;

import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModuleContextAbstract;
import cl.cgs.rmes.plugins.PluginContextFactory;

public class RCAContext extends ModuleContextAbstract {

	private static final ILogger LOG = UtilServiceLog.getLogger(RCAContext.class);

	private PluginContextFactory pluginContextFactory;

	/**
	 * The parent is handed to ModuleContextAbstract unchanged.
	 */
	public RCAContext(ModuleContext contextParent) {
		super(contextParent);
	}

	/**
	 * @return the pluginContextFactory
	 */
	public PluginContextFactory getPluginContextFactory() {
		return pluginContextFactory;
	}

	/**
	 * @param pluginContextFactory the pluginContextFactory to set
	 */
	public void setPluginContextFactory(PluginContextFactory pluginContextFactory) {
		this.pluginContextFactory = pluginContextFactory;
	}
		
}
