/*
 * Checked exception raised when tuples cannot be read or saved, carrying a message and, through
 * the second constructor, the underlying cause.
 */
package cl.cgs.rmes.imported.tupleManagment;

/**
 * Error al leer o guardar tuplas.
 */
public class TupleParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public TupleParseException(String message) {
		super(message);
	}

	public TupleParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
