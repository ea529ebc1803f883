package cl.cgs.rmes.calculators.pareto.sistemic;

/**
 * Error al buscar los modos de falla.
 */
public class RmesFailureModeSeekerException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the cause attached so the underlying failure shows in the stack trace.
	 */
	public RmesFailureModeSeekerException(String message, Throwable cause) {
		super(message, cause);
	}
}
