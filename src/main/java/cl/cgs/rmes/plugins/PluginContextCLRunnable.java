package cl.cgs.rmes.plugins;

/**
 * Work run by PluginContextCLRunner with a plugin class loader as the thread context loader;
 * the error it keeps is thrown to the caller once the work has ended.
 */
public interface PluginContextCLRunnable extends Runnable {

    /**
     * Null when the work ended without error. Read only after the work has ended.
     */
    PluginException getErrorOnJoin();
}
