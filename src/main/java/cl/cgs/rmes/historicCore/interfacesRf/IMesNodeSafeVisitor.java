package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.historicCore.ex.VisitException;

/**
 * Visitante de nodos que puede detener el recorrido lanzando VisitException.
 */
public interface IMesNodeSafeVisitor<T extends IMesNode> {

	/**
	 * The node type is bounded by T, so a visitor can target one subtype.
	 */
	public void visit(T node) throws VisitException;
}
