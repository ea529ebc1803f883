package cl.cgs.engine.org.json;

/**
 * Thrown when a JSON text cannot be parsed or a key or index is missing or of another type.
 */
public class JSONException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public JSONException(String message) {
        super(message);
    }

    /**
     * The message is copied from the cause, so callers see the org.json text.
     */
    public JSONException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
