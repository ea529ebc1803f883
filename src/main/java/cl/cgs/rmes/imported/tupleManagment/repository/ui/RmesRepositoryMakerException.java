/*
 * Checked exception for a failed repository build, carrying a message and the underlying cause.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.ui;

/**
 * Error al crear un repositorio.
 */
public class RmesRepositoryMakerException extends Exception {

	private static final long serialVersionUID = 1L;

	public RmesRepositoryMakerException(String message, Throwable cause) {
		super(message, cause);
	}
}
