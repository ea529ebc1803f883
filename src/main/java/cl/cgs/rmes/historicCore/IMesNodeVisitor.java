package cl.cgs.rmes.historicCore;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

/**
 * Visitante de los nodos del arbol (preOrden, postOrden, bottomUpVisit de IMesNode).
 */
public interface IMesNodeVisitor<T extends IMesNode> {

	/**
	 * Declares no checked exception, so an implementation cannot throw VisitException through this
	 * method.
	 */
	public void visit(T node);
}
