package cl.cgs.pos.module;

import cl.cgs.rmes.context.ModulePluginContext;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;

/**
 * Creates the plugin contexts of the POS module window; every one reads the module's context at
 * call time.
 */
public class ModulePOSPluginContextFactory implements PluginContextFactory {

    /**
     * Every context from this factory wraps this same module context.
     */
    private final MPOSContext context;

    public ModulePOSPluginContextFactory(MPOSContext context) {
        this.context = context;
    }

    @Override
    public PluginContext createContext() {
        // Each call returns a new object around the same MPOSContext. The first argument is always
        // null.
        return new ModulePluginContext(null, context);
    }
}
