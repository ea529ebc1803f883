package cl.cgs.rmesdata.transform.exception;

/**
 * The fields to extract from the data source are not configured correctly.
 */
public class FieldSourceException extends Exception {

    private static final long serialVersionUID = 1L;

    public FieldSourceException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace is reported along with it.
     */
    public FieldSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
