package cl.cgs.production.model.manager;

/**
 * A production series could not be found, read or saved.
 */
public class ProductionManagerException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The message is shown to the user as it is, so it should be a localised text.
     */
    public ProductionManagerException(String message) {
        super(message);
    }

    public ProductionManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}
