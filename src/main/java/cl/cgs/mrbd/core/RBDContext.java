package cl.cgs.mrbd.core;

import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModuleContextAbstract;
import cl.cgs.rmes.plugins.PluginContextFactory;

/**
 * Context of the reliability block diagram module: the suite's context plus the factory that
 * gives plug-ins their context in this module's window.
 */
public class RBDContext extends ModuleContextAbstract {

    /**
     * Null until setPluginContextFactory is called; the constructor leaves it unset, so
     * getPluginContextFactory may return null.
     */
    private PluginContextFactory pluginContextFactory;

    public RBDContext(ModuleContext contextParent) {
        super(contextParent);
    }

    public PluginContextFactory getPluginContextFactory() {
        return pluginContextFactory;
    }

    public void setPluginContextFactory(PluginContextFactory pluginContextFactory) {
        this.pluginContextFactory = pluginContextFactory;
    }
}
