/*
 * Orders failures by impact from highest to lowest. Impacts closer than 1e-7 count as equal and
 * fall back to the reverse of the default tuple-type priority; getInstance lazily creates one
 * shared instance.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;

import java.util.Comparator;

/**
 * Comparador de Fallas por Impacto. 
 */
public class FailureComparatorFractionConsume implements Comparator<IFailure> {
	private static FailureComparatorFractionConsume instance;
	
	private FailureComparatorFractionConsume() {
	}
	
	public static FailureComparatorFractionConsume getInstance() {		
		instance = instance == null ? new FailureComparatorFractionConsume() : instance;
		return instance;
	}
	
	@Override
	public int compare(IFailure o1, IFailure o2) {
		double diffDbl = o1.getImpact() - o2.getImpact();
		boolean equals = Math.abs(diffDbl) < 0.0000001;
		if (equals) {
			MesTupleType t1 = o1.getType().getMesTupleType();
			MesTupleType t2 = o2.getType().getMesTupleType();
			return -MesTupleTypeComparatorPriorityDefault.getInstance().compare(t1, t2);
		} else {
			// When o1 is smaller it returns 1, so the larger impact sorts first.
			return diffDbl < 0 ? 1 : -1;
		}
	}

}
