package cl.cgs.rmes.ide.main;

import cl.cgs.rmes.common.Chain;

/**
 * Lo que necesita la busqueda en el arbol: la cadena donde buscar.
 */
public interface TreeSearchActionInterface {

	/**
	 * May return null. The search action then does nothing.
	 */
	Chain getChain();
}
