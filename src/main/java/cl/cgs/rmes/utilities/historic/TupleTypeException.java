package cl.cgs.rmes.utilities.historic;

/**
 * A tuple type or subtype read from imported data is unknown or badly written.
 */
public class TupleTypeException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Checked, so code that reads imported types must catch or declare it.
     */
    public TupleTypeException(String message) {
        super(message);
    }
}
