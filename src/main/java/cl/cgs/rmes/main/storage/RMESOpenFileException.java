package cl.cgs.rmes.main.storage;

/**
 * Error al abrir el archivo de un proyecto.
 */
public class RMESOpenFileException extends Exception {

	private static final long serialVersionUID = 1L;

	public RMESOpenFileException(String message) {
		super(message);
	}

	/**
	 * Wraps the ODB read error so callers see one exception type.
	 */
	public RMESOpenFileException(Throwable cause) {
		super(cause);
	}
}
