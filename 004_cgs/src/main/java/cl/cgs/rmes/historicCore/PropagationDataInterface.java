package cl.cgs.rmes.historicCore;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.io.PrintStream;
import java.util.List;

/**
 * Datos de propagacion de un nodo en un intervalo.
 * 
 */
public interface PropagationDataInterface<A extends IFailure> {

	/**
	 * Failures propagated to the node; AAsarcoMetric treats a null list as "no propagation done"
	 * and throws.
	 */
	List<A> getFailures();

	public void print(PrintStream os);

}
