package cl.cgs.rmes.common;

import java.util.List;

/**
 * Cadena de subsistemas: su raiz y sus listas de subsistemas personalizadas.
 */
public interface IMesChain<T> {

	/**
	 * The root is always a Subsystem; the element type of the list is left to implementers.
	 */
	Subsystem getRootSubsystem();

	List<T> getListOfSubsystems();
}
