/*
 * Unchecked exception holding only a message, base of the row and column exceptions.
 */
package cl.cgs.rmes.utilities;

public class RmesRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RmesRuntimeException(String message) {
        super(message);
    }
}
