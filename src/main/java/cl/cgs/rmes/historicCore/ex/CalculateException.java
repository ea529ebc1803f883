/*
 * Checked exception for indicator calculation errors; its three constructors pass a message, a
 * cause or both to Exception.
 */
package cl.cgs.rmes.historicCore.ex;

/**
 * Error al calcular indicadores.
 */
public class CalculateException extends Exception {

	private static final long serialVersionUID = 1L;

	public CalculateException(String message) {
		super(message);
	}

	public CalculateException(Throwable cause) {
		super(cause);
	}

	public CalculateException(String message, Throwable cause) {
		super(message, cause);
	}
}
