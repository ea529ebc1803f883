package cl.cgs.engine.exceptions;

/**
 * A checked {@link Exception} carrying a message and an optional cause.
 */
public class RmesException extends Exception {

	public RmesException(String msg) {
		super(msg);
	}

	public RmesException(String msg, Throwable t) {
		super(msg,t);
	}

}
