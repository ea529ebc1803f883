/*
 * Checked exception carrying a message and, optionally, the underlying cause.
 */
package cl.cgs.rmes.common.categoriamodofalla;

public class CategoriaModoFallaException
	extends Exception{
	public CategoriaModoFallaException(String message) {
		super(message);
	}
	public CategoriaModoFallaException(String message, Throwable cause) {
		super(message, cause);
	}
}
