/*
 * Checked exception carrying a message, and optionally a cause, for failures in the compare
 * context such as a full series list.
 */
package cl.cgs.histreliability.uiv2.compare;

public class HRContextCompareException extends Exception {

    public HRContextCompareException(String message) {
        super(message);
    }

    public HRContextCompareException(String message, Throwable cause) {
        super(message, cause);
    }

}
