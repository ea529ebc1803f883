package cl.cgs.rmesdata.transform.exception;

/**
 * A value read from the data source has no code mapping configured.
 */
public class NoMappingException extends Exception {

    private static final long serialVersionUID = 1L;

    public NoMappingException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace travels with it.
     */
    public NoMappingException(String message, Throwable cause) {
        super(message, cause);
    }
}
