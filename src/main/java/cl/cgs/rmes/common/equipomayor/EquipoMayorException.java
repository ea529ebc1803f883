/*
 * Checked exception carrying a message and, optionally, the underlying cause.
 */
package cl.cgs.rmes.common.equipomayor;

public class EquipoMayorException
	extends Exception {
	public EquipoMayorException(String message) {
		super(message);
	}
	public EquipoMayorException(String message, Throwable cause) {
		super(message, cause);
	}
}
