/*
 * Module context built on a parent ModuleContext that also carries a PluginContextFactory. The
 * factory is not passed to the constructor, so it stays null until setPluginContextFactory is
 * called.
 */
package cl.cgs.mrbm.core;

import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModuleContextAbstract;
import cl.cgs.rmes.plugins.PluginContextFactory;

public class RbmContext extends ModuleContextAbstract {
    
    private static final ILogger log = UtilServiceLog.getLogger(RbmContext.class);    
    /**
     * Null until the setter runs; the getter returns whatever was last set.
     */
    private PluginContextFactory pluginContextFactory;
    
    public RbmContext(ModuleContext contextParent){
        super(contextParent);
    }

    public PluginContextFactory getPluginContextFactory() {
        return pluginContextFactory;
    }

    public void setPluginContextFactory(PluginContextFactory pluginContextFactory) {
        this.pluginContextFactory = pluginContextFactory;
    }

}
