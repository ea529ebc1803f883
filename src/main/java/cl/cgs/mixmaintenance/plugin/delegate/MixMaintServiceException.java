package cl.cgs.mixmaintenance.plugin.delegate;

/**
 * Indica que se produjo una excepcina. El usuario tiene acceso al mensaje producido a traves de {@link Exception#getMessage()}. Puede existir una excepci√≥n <code>cause</code>
 * que se puede obtener via {@link Exception#getCause()}
 */
public class MixMaintServiceException extends Exception {

	/**
	 * Constructs a <code>MixMaintServiceException</code> with a detail message.
	 * 
	 * @param s
	 *            the detail message
	 */
	public MixMaintServiceException(String s) {
		// Message only, no cause.
		super(s);
	}

	/**
	 * Constructs a <code>MixMaintServiceException</code> with a detail message and an exception <code>cause</code>.
	 * 
	 * @param s
	 *            the detail message
	 * @param cause
	 *            Exception that caused this exception
	 */
	public MixMaintServiceException(String s, Throwable cause) {
		// Keeps the underlying failure reachable through getCause().
		super(s, cause);
	}

}
