package cl.cgs.rmes.common;

/**
 * Criterio de busqueda de un subsistema en el arbol (ver Subsystem.search).
 */
public interface ISearchCriteria {

	/**
	 * Called on each node in depth-first order until it returns true.
	 */
	boolean isFound(Subsystem ss);
}
