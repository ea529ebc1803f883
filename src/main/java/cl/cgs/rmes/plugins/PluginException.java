package cl.cgs.rmes.plugins;

/**
 * Error raised while finding, loading or running a plugin.
 */
public class PluginException extends Exception {

    private static final long serialVersionUID = 1L;

    public PluginException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, so loader and I/O errors stay in the stack trace.
     */
    public PluginException(String message, Throwable cause) {
        super(message, cause);
    }
}
