// Stand-in for the ODB object storage library (not served by any registry): the error raised
// when objects cannot be written to or rebuilt from their stored form.
package cl.garvonix.odb.core;

public class ODBException extends Exception {

    private static final long serialVersionUID = 1L;

    public ODBException(String message) {
        super(message);
    }

    public ODBException(String message, Throwable cause) {
        super(message, cause);
    }
}
