package cl.cgs.rmes.historicCore.ex;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

/**
 * Error al visitar un nodo del modelo; detiene el recorrido y llega a quien lo inicio.
 */
public class VisitException extends Exception {

	private static final long serialVersionUID = 1L;

	public VisitException(IMesNode node, Throwable cause) {
		// A node "P1" with cause message "x" gives "P1: x"; a null node or a null cause drops that
		// part.
		super((node != null ? node.getName() + ": " : "") + (cause != null ? cause.getMessage() : ""), cause);
	}

	public VisitException(String message, IMesNode node) {
		super(message);
	}
}
