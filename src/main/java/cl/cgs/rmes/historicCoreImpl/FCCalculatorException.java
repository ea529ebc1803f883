package cl.cgs.rmes.historicCoreImpl;

/**
 * Error al calcular la frecuencia de fallas; envuelve la causa.
 */
public class FCCalculatorException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the cause is kept; the detail message becomes cause.toString() when the cause is
	 * non-null.
	 */
	public FCCalculatorException(Throwable cause) {
		super(cause);
	}
}
