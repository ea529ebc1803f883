package cl.cgs.rmesdata.transform.exception;

/**
 * A record lacks one of the fields the client's configuration requires.
 */
public class CustomMinFieldsException extends Exception {

    private static final long serialVersionUID = 1L;

    public CustomMinFieldsException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace is reported along with it.
     */
    public CustomMinFieldsException(String message, Throwable cause) {
        super(message, cause);
    }
}
