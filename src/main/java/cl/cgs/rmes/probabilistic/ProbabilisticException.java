package cl.cgs.rmes.probabilistic;

/**
 * Error en el calculo probabilistico de la cadena.
 */
public class ProbabilisticException extends Exception {

	/**
	 * This is the fixed serialized-form version, and changing it makes instances serialized with
	 * the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;

	public ProbabilisticException(String message) {
		super(message);
	}

	public ProbabilisticException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Mensaje para mostrar al usuario (los mensajes ya se crean traducidos).
	 */
	public String getI18NMessage() {
		return getMessage();
	}
}
