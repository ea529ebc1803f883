package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;

import java.util.Comparator;

/**
 * Comparador de Fallas por Impacto. 
 */
public class FailureComparatorFractionConsumeLegacy implements Comparator<IFailure> {
	private static FailureComparatorFractionConsumeLegacy instance;
	
	private FailureComparatorFractionConsumeLegacy() {
	}
	
	public static FailureComparatorFractionConsumeLegacy getInstance() {		
		instance = instance == null ? new FailureComparatorFractionConsumeLegacy() : instance;
		return instance;
	}
	
	@Override
	public int compare(IFailure o1, IFailure o2) {
		final int diff = o1.getImpactInt() - o2.getImpactInt();
		// Integer impacts less than 10 apart count as equal, so this relation is not transitive
		// across chains of close values.
		boolean equals = Math.abs(diff) < 10;
		if (equals) {
			MesTupleType t1 = o1.getType().getMesTupleType();
			MesTupleType t2 = o2.getType().getMesTupleType();
			return -MesTupleTypeComparatorPriorityDefault.getInstance().compare(t1, t2);
		} else {
			// Higher impact sorts first, so the order is descending.
			return diff < 0 ? 1 : -1;
		}
	}

}
