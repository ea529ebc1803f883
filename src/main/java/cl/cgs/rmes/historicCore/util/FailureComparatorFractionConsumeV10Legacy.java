package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;

import java.util.Comparator;

/**
 * Comparador de Fallas por Impacto. 
 */
public class FailureComparatorFractionConsumeV10Legacy implements Comparator<IFailure> {
	private static FailureComparatorFractionConsumeV10Legacy instance;
	
	private FailureComparatorFractionConsumeV10Legacy() {
	}
	
	public static FailureComparatorFractionConsumeV10Legacy getInstance() {		
		instance = instance == null ? new FailureComparatorFractionConsumeV10Legacy() : instance;
		return instance;
	}
	
	@Override
	public int compare(IFailure o1, IFailure o2) {
		final int diff = Math.floorDiv(o1.getImpactInt(), 10) - Math.floorDiv(o2.getImpactInt(), 10);
		// Integer impacts in the same band of 10 count as equal and fall back to reversed tuple-type
		// priority.
		boolean equals = diff == 0;
		if (equals) {
			MesTupleType t1 = o1.getType().getMesTupleType();
			MesTupleType t2 = o2.getType().getMesTupleType();
			return -MesTupleTypeComparatorPriorityDefault.getInstance().compare(t1, t2);
		} else {
			// Lower impact sorts first, which is ascending and the opposite of
			// FailureComparatorFractionConsumeLegacy.
			return diff < 0 ? -1 : 1;
		}
	}

}
