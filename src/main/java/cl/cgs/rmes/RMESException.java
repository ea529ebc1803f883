/*
 * Unchecked exception for the program: callers may throw it without declaring it, and each
 * constructor only passes its arguments on to RuntimeException.
 */
package cl.cgs.rmes;

public class RMESException extends RuntimeException {
	
	public RMESException() {
		super();
	}
	
	public RMESException(String message) {
		super(message);
	}
	
	public RMESException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public RMESException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * Passing false for writableStackTrace leaves the stack trace unfilled.
	 */
	public RMESException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
}
