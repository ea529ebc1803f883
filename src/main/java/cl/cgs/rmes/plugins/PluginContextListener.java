package cl.cgs.rmes.plugins;

/**
 * Receives the events of the plugin contexts it is registered on.
 */
public interface PluginContextListener {

    /**
     * Receives events whose source is the context that raised them.
     */
    void listen(PluginContextEvent event);
}
