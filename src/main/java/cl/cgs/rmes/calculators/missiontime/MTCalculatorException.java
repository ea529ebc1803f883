package cl.cgs.rmes.calculators.missiontime;

/**
 * Error del calculo de tiempo de mision, con un mensaje para el usuario.
 */
public class MTCalculatorException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * This holds the same text as getMessage(). It is kept under its own getter for display to the
	 * user.
	 */
	private final String userMsg;

	public MTCalculatorException(String userMsg) {
		super(userMsg);
		this.userMsg = userMsg;
	}

	/**
	 * The cause is kept for logging, while only userMsg is meant to be shown.
	 */
	public MTCalculatorException(String userMsg, Throwable cause) {
		super(userMsg, cause);
		this.userMsg = userMsg;
	}

	public String getUserMsg() {
		return userMsg;
	}
}
