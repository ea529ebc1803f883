package cl.cgs.lib.suitermes.util.modules;

/**
 * The suite's modules could not be found or loaded.
 */
public class ModuleException extends Exception {

    private static final long serialVersionUID = 1L;

    public ModuleException(String message) {
        super(message);
    }

    /**
     * This form wraps the I/O or reflection error that stopped a jar from loading.
     */
    public ModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
