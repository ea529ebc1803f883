package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

import java.util.Comparator;

/**
 * Ordena los tipos de falla por la prioridad por defecto de su tipo de evento; el de mayor
 * prioridad queda primero.
 */
public class FailureTypeComparatorPriorityDefault implements Comparator<FailureType> {

	private static FailureTypeComparatorPriorityDefault instance;

	private FailureTypeComparatorPriorityDefault() {
	}

	public static FailureTypeComparatorPriorityDefault getInstance() {
		instance = instance == null ? new FailureTypeComparatorPriorityDefault() : instance;
		return instance;
	}

	@Override
	public int compare(FailureType ft1, FailureType ft2) {
		// A null FailureType maps to a null MesTupleType, which sorts last; two nulls compare
		// equal.
		return MesTupleTypeComparatorPriorityDefault.getInstance().compare(
				ft1 == null ? null : ft1.getMesTupleType(), ft2 == null ? null : ft2.getMesTupleType());
	}
}
