package cl.cgs.rmes.main.storage;

/**
 * Error al guardar el archivo de un proyecto.
 */
public class RMESSaveFileException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The message names the file; the cause keeps the ODB error.
	 */
	public RMESSaveFileException(String message, Throwable cause) {
		super(message, cause);
	}
}
