/*
 * Checked exception thrown by calculate, which wraps a propagation failure as its cause.
 */
package cl.cgs.rse.ui;

public class RSECalculatorException extends Exception {

	public RSECalculatorException(String message) {
		super(message);
	}

	public RSECalculatorException(String message, Throwable cause) {
		super(message, cause);
	}
}
