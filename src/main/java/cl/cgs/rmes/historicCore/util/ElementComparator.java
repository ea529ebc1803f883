package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.util.Comparator;

/**
 * Orden de los elementos dentro de una falla compuesta: por prioridad por defecto de su tipo y, a
 * igual tipo, por impacto de mayor a menor.
 */
public class ElementComparator implements Comparator<IFailure> {

	private static ElementComparator instance;

	private ElementComparator() {
	}

	public static ElementComparator getInstance() {
		instance = instance == null ? new ElementComparator() : instance;
		return instance;
	}

	@Override
	public int compare(IFailure o1, IFailure o2) {
		// Pure delegation, so this order always matches FailureComparatorPriorityDefault; changing
		// that class changes both.
		return FailureComparatorPriorityDefault.getInstance().compare(o1, o2);
	}
}
