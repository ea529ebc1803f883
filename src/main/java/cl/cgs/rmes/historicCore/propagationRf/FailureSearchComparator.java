package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.util.Comparator;

/**
 * Compara fallas por su inicio, para buscar (binarySearch) en una lista de fallas ordenada en el
 * tiempo.
 */
public class FailureSearchComparator implements Comparator<IFailure> {

	@Override
	public int compare(IFailure o1, IFailure o2) {
		// Only the start is compared, so failures that start together compare equal.
		return Integer.compare(o1.getFrom(), o2.getFrom());
	}
}
