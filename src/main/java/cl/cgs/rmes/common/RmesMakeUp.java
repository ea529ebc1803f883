package cl.cgs.rmes.common;

/**
 * Objeto que se arma con indicadores (ver sus sub-interfaces).
 */
public interface RmesMakeUp {

	/**
	 * Indica si el objeto es de autocompletado.
	 */
	boolean isMakeUp();
}
