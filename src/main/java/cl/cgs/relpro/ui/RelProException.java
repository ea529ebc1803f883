/*
 * Checked exception for RelPro errors, built from a message and optionally a cause.
 */
package cl.cgs.relpro.ui;

public class RelProException extends Exception {

    public RelProException(String message) {
        super(message);
    }

    public RelProException(String message, Throwable cause) {
        super(message, cause);
    }
}
