package cl.cgs.rmes.historicCore.ex;

/**
 * Error al propagar las fallas por el modelo.
 */
public class PropagationException extends Exception {

	private static final long serialVersionUID = 1L;

	public PropagationException(String message) {
		super(message);
	}

	/**
	 * With only a cause, the message becomes cause.toString(), so the cause's class and message
	 * show in this exception's message.
	 */
	public PropagationException(Throwable cause) {
		super(cause);
	}

	public PropagationException(String message, Throwable cause) {
		super(message, cause);
	}
}
