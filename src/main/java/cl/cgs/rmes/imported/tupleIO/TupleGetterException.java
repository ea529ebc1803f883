package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;

/**
 * Un campo de una tupla no se pudo leer; indica el conflicto encontrado.
 */
public class TupleGetterException extends Exception {

	private static final long serialVersionUID = 1L;

	private final Conflict conflict;

	public TupleGetterException(Conflict conflict) {
		// conflict must not be null, because its message becomes the exception message.
		super(conflict.getConflictMsg());
		this.conflict = conflict;
	}

	/** The detail (e.g. the offending value) is appended to the conflict message. */
	public TupleGetterException(Conflict conflict, String detail) {
		// No separator is added, so the detail follows the conflict text directly.
		super(conflict.getConflictMsg() + detail);
		this.conflict = conflict;
	}

	public Conflict getConflict() {
		return conflict;
	}
}
