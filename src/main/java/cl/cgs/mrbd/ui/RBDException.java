/*
 * Checked exception with a message and optional cause, thrown by the RBDUtils validation checks.
 */
package cl.cgs.mrbd.ui;

public class RBDException extends Exception {

    public RBDException(String message) {
        super(message);
    }

    public RBDException(String message, Throwable cause) {
        super(message, cause);
    }
    
    
    
}
