package cl.cgs.rmes.historicCore.util;

/**
 * Un nodo redundante de la planta no cumple su condicion m:n.
 */
public class RedundantConditionException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked exception; the message names the node and its m and n.
	 */
	public RedundantConditionException(String message) {
		super(message);
	}
}
