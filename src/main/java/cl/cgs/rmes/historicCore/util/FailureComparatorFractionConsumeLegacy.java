/*
 * Orders failures by integer impact in bands of ten, higher band first, with ties going to the
 * reverse of the default tuple-type priority; getInstance lazily creates one shared instance.
 */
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
		final int diff = Math.floorDiv(o1.getImpactInt(), 10) - Math.floorDiv(o2.getImpactInt(), 10);
		// Integer impacts in the same band of 10 count as equal, which keeps this relation
		// transitive.
		boolean equals = diff == 0;
		if (equals) {
			MesTupleType t1 = o1.getType().getMesTupleType();
			MesTupleType t2 = o2.getType().getMesTupleType();
			return -MesTupleTypeComparatorPriorityDefault.getInstance().compare(t1, t2);
		} else {
			// Example: 61 against 59 gives bands 6 and 5 and a diff of 1, so -1 puts 61 first; 57
			// against 52 falls back to tuple type.
			return diff < 0 ? 1 : -1;
		}
	}

}
