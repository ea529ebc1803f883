package cl.cgs.rmes.plugins;

/**
 * Runs plugin work on its own thread whose context class loader is the plugin's, so that
 * libraries looking classes up through the context loader (JAXB, web service clients) find the
 * plugin's classes.
 */
public class PluginContextCLRunner {

    private PluginContextCLRunner() {
    }

    /**
     * Waits for the work to end and throws the error it reported, if any.
     */
    public static void runWithContextCL(PluginContextCLRunnable runnable, ClassLoader loader) throws PluginException {
        // A new thread for every call, and the caller waits for it, so the work runs one at a time
        // with the caller.
        Thread thread = new Thread(runnable, "plugin-cl-runner");
        thread.setContextClassLoader(loader);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException ex) {
            // Restores the interrupt flag that the catch cleared. The plugin thread is not stopped
            // and may go on running.
            Thread.currentThread().interrupt();
            throw new PluginException("Interrumpido mientras se ejecutaba el plugin", ex);
        }
        PluginException error = runnable.getErrorOnJoin();
        if (error != null) {
            throw error;
        }
    }
}
