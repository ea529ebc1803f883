package cl.cgs.rmesdata.transform.exception;

/**
 * A record lacks one of the fields RMES needs to build a tuple.
 */
public class RMESMinFieldsException extends Exception {

    private static final long serialVersionUID = 1L;

    public RMESMinFieldsException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace travels with it.
     */
    public RMESMinFieldsException(String message, Throwable cause) {
        super(message, cause);
    }
}
