/*
 * A checked exception that carries an integer code along with its message; the constructors
 * without a code use ERRORCODE00.
 */
package cl.cgs.rmes.server.spence;

public class SpenceProcessorException extends Exception {
	
	public static final int ERRORCODE00 = 0;
	public static final int ERRORCODE01 = 1; // Nodo root nulo
	public static final int ERRORCODE02 = 2; // Configuracion nula
	public static final int ERRORCODE03 = 3; // Interval nulo
	public static final int ERRORCODE04 = 4; // Error de propagacion
	
	/**
	 * Stays 0 unless a constructor that takes a code is used.
	 */
	private int errorCode = ERRORCODE00;
	
	public SpenceProcessorException(String msg) {
		this(ERRORCODE00, msg, null);
	}
	
	public SpenceProcessorException(String msg, Throwable t) {
		this(ERRORCODE00, msg, t);
	}
	
	public SpenceProcessorException(int errorCode, String msg) {
		this(errorCode, msg, null);
	}
	
	public SpenceProcessorException(int errorCode, String msg, Throwable t) {
		super(msg, t);
		this.errorCode = errorCode;
	}
	
	public int getErrorCode() {
		return errorCode;
	}

}
