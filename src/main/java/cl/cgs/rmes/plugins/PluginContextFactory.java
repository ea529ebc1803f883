package cl.cgs.rmes.plugins;

/**
 * Windows that host plugins create the context each plugin action works on.
 */
public interface PluginContextFactory {

    /**
     * The hosting window calls this to give a plugin action its context.
     */
    PluginContext createContext();
}
