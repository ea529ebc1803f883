package cl.cgs.rmes.plugins;

/**
 * Raised when the plugin context cannot give what was asked, e.g. there is no active workspace.
 */
public class PluginContextException extends PluginException {

    private static final long serialVersionUID = 1L;

    /**
     * A subclass of PluginException, so catching PluginException also catches these.
     */
    public PluginContextException(String message) {
        super(message);
    }

    public PluginContextException(String message, Throwable cause) {
        super(message, cause);
    }
}
