package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;

import java.util.Comparator;

/**
 * Orden de consumo de una fraccion en la propagacion version 1.0: de menor a mayor impacto; los
 * impactos iguales (diferencia menor que 1e-7) se ordenan por prioridad de tipo invertida.
 */
public class FailureComparatorFractionConsumeV10 implements Comparator<IFailure> {

	private static FailureComparatorFractionConsumeV10 instance;

	private FailureComparatorFractionConsumeV10() {
	}

	public static FailureComparatorFractionConsumeV10 getInstance() {
		instance = instance == null ? new FailureComparatorFractionConsumeV10() : instance;
		return instance;
	}

	@Override
	public int compare(IFailure o1, IFailure o2) {
		// Uses the double impact rather than getImpactInt, so unlike the legacy comparators there
		// are no bands of 10.
		double diffDbl = o1.getImpact() - o2.getImpact();
		if (Math.abs(diffDbl) < 0.0000001) {
			MesTupleType t1 = o1.getType().getMesTupleType();
			MesTupleType t2 = o2.getType().getMesTupleType();
			// Negated, so at equal impact the lower-priority type sorts before the higher one.
			return -MesTupleTypeComparatorPriorityDefault.getInstance().compare(t1, t2);
		}
		return diffDbl < 0 ? -1 : 1;
	}
}
