/*
 * Checked exception that carries only a caller-supplied message.
 */
package cl.cgs.math.distributions.exception;

public class MathException extends Exception {

    public MathException(String msg) {
        super(msg);
    }
}
